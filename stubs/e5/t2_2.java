// Stand-in for e5.t2_2, an internal class of the Google Mobile Ads SDK (it wraps the native ad
// options for the loader client) under the obfuscated name SplashScreen creates.
package e5;

import f4.d_2;

public class t2_2 {

    public final d_2 options;

    public t2_2(d_2 options) {
        this.options = options;
    }
}
