// Stand-in for e5.oi2, an internal class of the Google Mobile Ads SDK (the request handed to the
// ad loader) under the obfuscated name SplashScreen calls: a(context, request) makes one.
package e5;

import android.content.Context;

public class oi2 {

    public final ul2 request;

    public oi2(ul2 request) {
        this.request = request;
    }

    public static oi2 a(Context context, ul2 request) {
        return new oi2(request);
    }
}
