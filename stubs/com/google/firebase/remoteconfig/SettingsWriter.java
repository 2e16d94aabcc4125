// Stand-in for the Firebase Remote Config step that stores new settings (SplashScreen runs it on
// the config's executor): the minimum fetch interval goes where the fetch handler reads it.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SettingsWriter implements Callable<Void> {

    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    public SettingsWriter(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.metadata.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
