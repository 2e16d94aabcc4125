// Stand-in for s8.k_2, the Firebase Remote Config fetch handler under the obfuscated names the app
// calls: g holds the settings (SharedPreferences a), e the last fetched values (b() gives them as a
// task), c the executor; i is the default minimum fetch interval in seconds (12 hours).
// The config server is not rebuilt: serverValues is what a fetch "returns". It is empty, so a
// fetch brings nothing new unless a test puts values there first.
package s8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import l5.i_2;

public class k_2 {

    public static final long i = 12 * 60 * 60;

    public static final Map<String, String> serverValues = new HashMap<String, String>();

    public final Executor c;
    public final Settings g;
    public final FetchedValues e = new FetchedValues();

    public k_2(Context context, Executor executor) {
        this.c = executor;
        this.g = new Settings(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
    }

    public static class Settings {
        public final SharedPreferences a;

        public Settings(SharedPreferences prefs) {
            this.a = prefs;
        }
    }

    public static class FetchedValues {
        public Map<String, String> values = new HashMap<String, String>();

        public i_2<Map<String, String>> b() {
            return i_2.forResult(values);
        }
    }
}
