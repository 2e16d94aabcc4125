// Stand-in for a Firebase Remote Config step: the shared INSTANCE turns a finished fetch into an
// empty result, so the chain goes on to activation.
package com.google.firebase.remoteconfig;

import java.util.function.Function;

import com.google.android.gms.tasks.Task;

public class FetchDone implements Function<Object, Task<Void>> {

    public static final FetchDone INSTANCE = new FetchDone();

    @Override
    public Task<Void> apply(Object fetched) {
        return Task.forResult(null);
    }
}
