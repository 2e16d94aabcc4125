// Stand-in for e5.aj2, an internal class of the Google Mobile Ads SDK (the builder of its ad
// clients) under the obfuscated name SplashScreen reads from ij2.j.b. It holds nothing.
package e5;

public class aj2 {
}
