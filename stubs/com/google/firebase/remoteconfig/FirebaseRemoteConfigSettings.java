// Stand-in for the Firebase Remote Config settings (FirebaseRemoteConfigSettings, with its Builder).
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Only the minimum fetch interval is kept here, whereas the library's settings also hold a fetch
 * timeout.
 */
public class FirebaseRemoteConfigSettings {

    public final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchInterval = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        public long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
