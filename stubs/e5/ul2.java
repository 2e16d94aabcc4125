// Stand-in for e5.ul2, an internal class of the Google Mobile Ads SDK (an ad request built from
// tl2) under the obfuscated name SplashScreen creates.
package e5;

import java.util.HashSet;
import java.util.Set;

public class ul2 {

    public final Set<String> testDevices;

    public ul2(tl2 data) {
        this.testDevices = new HashSet<String>(data.d);
    }
}
