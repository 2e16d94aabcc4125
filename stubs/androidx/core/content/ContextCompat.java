// Stands in for AndroidX core's ContextCompat: the permission check.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
