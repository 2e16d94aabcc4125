// Stands in for AndroidX core's ActivityCompat (obfuscated as y.a_2): the permission request.
package y;

import android.app.Activity;

public class a_2 {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
