// Stand-in for e5.hi2, an internal class of the Google Mobile Ads SDK (it wraps the app's ad
// listener) under the obfuscated name SplashScreen creates.
package e5;

import ads.AdListenerImpl;

public class hi2 {

    public final AdListenerImpl listener;

    public hi2(AdListenerImpl listener) {
        this.listener = listener;
    }
}
