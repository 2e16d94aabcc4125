// Stand-in for e5.ij2, an internal class of the Google Mobile Ads SDK (the registry of its client
// builders) under the obfuscated name SplashScreen reads: the static instance j and its builder b.
package e5;

public class ij2 {

    public static final ij2 j = new ij2();

    public final aj2 b = new aj2();
}
