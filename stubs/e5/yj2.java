// Stand-in for e5.yj2, an internal class of the Google Mobile Ads SDK (the native ad loader
// client: it takes the listeners and options, then builds the loader) under the obfuscated names
// SplashScreen calls. There is no ad server here: the loader asks nobody and no listener is ever
// called, so no ad is ever delivered.
package e5;

import android.os.RemoteException;

public class yj2 {

    public final String adUnitId;

    public yj2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Takes the listener for a loaded native ad. */
    public void H4(l5_2 listener) throws RemoteException {
    }

    /** Takes the native ad options. */
    public void a3(t2_2 options) throws RemoteException {
    }

    /** Takes the ad listener (load failed, opened, closed...). */
    public void s0(hi2 listener) throws RemoteException {
    }

    public Loader L3() throws RemoteException {
        return new Loader();
    }

    public static class Loader {

        /** Asks for an ad: no server, so nothing comes back. */
        public void Q0(oi2 request) throws RemoteException {
        }
    }
}
