// Stand-in for e5.tl2, an internal class of the Google Mobile Ads SDK (the data an ad request is
// built from) under the obfuscated name SplashScreen creates; d is the set of test device ids.
package e5;

import java.util.HashSet;
import java.util.Set;

public class tl2 {

    public final Set<String> d = new HashSet<String>();
}
