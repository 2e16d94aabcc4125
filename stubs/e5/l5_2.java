// Stand-in for e5.l5_2, an internal class of the Google Mobile Ads SDK (it wraps the app's
// listener for a loaded native ad) under the obfuscated name SplashScreen creates.
package e5;

import ads.NativeAdListener;

public class l5_2 {

    public final NativeAdListener listener;

    public l5_2(NativeAdListener listener) {
        this.listener = listener;
    }
}
