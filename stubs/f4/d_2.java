// Stand-in for f4.d_2, the Google Mobile Ads SDK's native ad options (NativeAdOptions, with its
// Builder a_2) under the obfuscated names SplashScreen calls; field e holds the video options.
package f4;

import d4.t_2;

public class d_2 {

    public final t_2 e;

    public d_2(a_2 builder) {
        this.e = builder.e;
    }

    public static class a_2 {
        public t_2 e;

        public d_2 a() {
            return new d_2(this);
        }
    }
}
