package ads;

import android.app.Activity;
import android.view.View;

/**
 * The app's ad glue. SplashScreen copies the ad ids and flags from remote config into the fields
 * here. No ad is ever loaded, so an ad-gated flow goes straight on and ad slots keep their
 * placeholder.
 */
public class AdManager {

    /**
     * SplashScreen fills these ids. Nothing in this class reads them.
     */
    public static String fbInterId;
    public static String fbNativeId;
    public static String admBannerKey;
    public static String admInterKey;
    public static String admNativeKey;

    public static boolean fbNativeIsFirst;
    // SplashScreen clears this after its one native ad request.
    public static boolean loadAdmNative = true;

    // Set from update_version_num after the config fetch; MainActivity compares its version code
    // with it.
    public static int updateVersionNum;

    public interface PermissionCallback {
        void onProceed();
    }

    /**
     * Must stay callable before any ad id has been set.
     */
    public static void setupAds(Activity activity) {
        // Nothing to prepare: there is no interstitial to preload.
    }

    /**
     * Shows an interstitial, then goes on. There is none, so it goes on at once.
     */
    public static void showAdThen(Activity activity, PermissionCallback callback) {
        // Runs the callback synchronously, before this method returns and on the caller's thread,
        // so callback must not be null.
        callback.onProceed();
    }

    /**
     * Puts a loaded native ad into container. There is none, so placeholder stays as it is.
     */
    public static void showNativeAd(Activity activity, View container, View placeholder) {
    }

    public static void loadFbNativeAd(Activity activity) {
        // No native ad source: nothing is loaded.
    }
}
