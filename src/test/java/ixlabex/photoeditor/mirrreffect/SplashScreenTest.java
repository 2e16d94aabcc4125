/*
 * Launches the splash screen and checks its start-up work: it starts AppUpdateService, loads
 * remote-config defaults into AdManager, and creates a directory in app storage. Advancing the
 * main looper by 6 s must then start home and finish the splash.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import ads.AdManager;

import ixlabex.photoeditor.mirrreffect.adsworld.AppUpdateService;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way its launcher does: the splash screen, then the home screen after 6 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void splashStartsServiceReadsDefaultsThenOpensHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        // The service start is recorded on the application shadow, separately from started
        // activities.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), service.getComponent().getClassName());
        // adm_banner_key is an empty string in res/xml/remote_config_defaults.xml
        assertEquals("", AdManager.admBannerKey);
        // The splash creates a directory named aaaa under the app's files directory.
        assertTrue(new File(splash.getFilesDir(), "aaaa").isDirectory());

        // Advances the paused main looper's clock by 6 s, so the delayed launch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
