// Stand-in for the Firebase Remote Config fetch handler (ConfigFetchHandler): metadata holds the
// settings, fetchedConfigsCache the last fetched values (get() gives them as a task).
// The config server is not rebuilt: serverValues is what a fetch "returns". It is empty, so a
// fetch brings nothing new unless a test puts values there first.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;

public class ConfigFetchHandler {

    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    public static final Map<String, String> serverValues = new HashMap<String, String>();

    public final Executor executor;
    public final ConfigMetadataClient metadata;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();

    public ConfigFetchHandler(Context context, Executor executor) {
        this.executor = executor;
        this.metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    public static class ConfigMetadataClient {
        public final SharedPreferences preferences;

        public ConfigMetadataClient(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public static class ConfigCacheClient {
        public Map<String, String> values = new HashMap<String, String>();

        public Task<Map<String, String>> get() {
            return Task.forResult(values);
        }
    }
}
