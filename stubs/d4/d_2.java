// Stand-in for d4.d_2, the Google Mobile Ads SDK's ad loader (AdLoader) under the obfuscated name
// SplashScreen calls: it holds the context and the loader client that is asked to load.
package d4;

import android.content.Context;

import e5.yj2;

public class d_2 {

    public final Context a;
    public final yj2.Loader b;

    public d_2(Context context, yj2.Loader loader) {
        this.a = context;
        this.b = loader;
    }
}
