// Stand-in for the Firebase Remote Config activation step: the fetched values become the active
// ones. Its task gives true when that changed them.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.function.Function;

import com.google.android.gms.tasks.Task;

public class ActivateFetched implements Function<Object, Task<Boolean>> {

    public final FirebaseRemoteConfig config;

    public ActivateFetched(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> apply(Object unused) {
        Map<String, String> fetched = config.fetchHandler.fetchedConfigsCache.values;
        boolean changed;
        synchronized (config) {
            changed = !fetched.equals(config.active);
            config.active.clear();
            config.active.putAll(fetched);
        }
        return Task.forResult(changed);
    }
}
