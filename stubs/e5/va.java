// Stand-in for e5.va, an internal class of the Google Mobile Ads SDK (the holder of mediation
// adapters for a native ad load) under the obfuscated name SplashScreen creates. It holds nothing.
package e5;

public class va {
}
