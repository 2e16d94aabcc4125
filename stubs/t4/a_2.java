// Stand-in for t4.a_2, a Google Play services logging helper under the obfuscated name the app
// calls: g2/c2 write a warning/error line.
package t4;

import android.util.Log;

public class a_2 {

    public static void g2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void c2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
