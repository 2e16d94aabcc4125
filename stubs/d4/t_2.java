// Stand-in for d4.t_2, the Google Mobile Ads SDK's video options (VideoOptions, with its Builder
// a_2) under the obfuscated names SplashScreen calls; field a is "start muted".
package d4;

public class t_2 {

    public final boolean a;

    public t_2(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
