// Stand-in for r8.e_2, the Firebase Remote Config step under its obfuscated name that stores new
// settings (SplashScreen runs it on the config's executor): the minimum fetch interval goes where
// the fetch handler reads it.
package r8;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {

    public final g_2 config;
    public final l_2 settings;

    public e_2(g_2 config, l_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
