// Stand-in for r8.l_2, the Firebase Remote Config settings (FirebaseRemoteConfigSettings, with its
// Builder b_2) under the obfuscated names SplashScreen calls; b_2.a is the minimum fetch interval
// in seconds.
package r8;

import s8.k_2;

public class l_2 {

    public final long minimumFetchInterval;

    public l_2(b_2 builder, Object unused) {
        this.minimumFetchInterval = builder.a;
    }

    public static class b_2 {
        public long a = k_2.i;
    }
}
