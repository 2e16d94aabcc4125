// Stand-in for the Firebase Remote Config fetch step: unless the last fetch is younger than the
// minimum fetch interval, it asks the (stand-in) server, keeps the answer as the fetched values and
// gives it on.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.android.gms.tasks.Task;

public class FetchIfDue implements Function<Task<Map<String, String>>, Task<Map<String, String>>> {

    public final ConfigFetchHandler handler;
    public final long minimumFetchInterval;

    public FetchIfDue(ConfigFetchHandler handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task<Map<String, String>> apply(Task<Map<String, String>> cached) {
        long now = System.currentTimeMillis();
        long lastFetch = handler.metadata.preferences.getLong("last_fetch_time_in_millis", -1L);
        if (lastFetch >= 0 && now - lastFetch < minimumFetchInterval * 1000L) {
            return cached;
        }
        Map<String, String> fetched = new HashMap<String, String>(ConfigFetchHandler.serverValues);
        handler.fetchedConfigsCache.values = fetched;
        handler.metadata.preferences.edit().putLong("last_fetch_time_in_millis", now).apply();
        return Task.forResult(fetched);
    }
}
