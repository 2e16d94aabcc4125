// Stand-in for e5.t2_2, an internal class of the Google Mobile Ads SDK (it wraps the native ad
// options for the loader client) under the obfuscated name SplashScreen creates.
package e5;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class t2_2 {

    public final NativeAdOptions options;

    public t2_2(NativeAdOptions options) {
        this.options = options;
    }
}
