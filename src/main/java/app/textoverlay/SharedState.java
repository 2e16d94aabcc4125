package app.textoverlay;

import android.net.Uri;

import java.util.ArrayList;

public class SharedState {

    /**
     * Static, so the Uri lasts for the whole process and is shared by all activities.
     */
    public static Uri sharedUri = null;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }
}
