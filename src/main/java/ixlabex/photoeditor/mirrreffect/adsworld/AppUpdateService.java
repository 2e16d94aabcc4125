package ixlabex.photoeditor.mirrreffect.adsworld;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by SplashScreen. The update prompt itself comes from remote config in MainActivity, so
 * this service has no work and stops at once.
 */
public class AppUpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(startId) stops the service only if no later start has arrived since.
        stopSelf(startId);
        // The service is not restarted after the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
