/*
 * Holds one static Uri shared across the app, null until some code assigns it.
 */
package app.textoverlay;

import android.net.Uri;

public class SharedState {

    public static Uri sharedUri = null;
}
