// Stand-in for e5.fj2, an internal class of the Google Mobile Ads SDK (it creates the native ad
// loader client for an ad unit) under the obfuscated name SplashScreen calls.
package e5;

import android.content.Context;

public class fj2 {

    public final String adUnitId;

    public fj2(aj2 clientBuilder, Context context, String adUnitId, va adapters) {
        this.adUnitId = adUnitId;
    }

    /** Gives the loader client; the caller casts it to yj2. */
    public Object b(Context context, boolean unused) {
        return new yj2(adUnitId);
    }
}
