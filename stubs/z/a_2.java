// Stands in for AndroidX core's ContextCompat (obfuscated as z.a_2): the permission check.
package z;

import android.content.Context;

public class a_2 {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
