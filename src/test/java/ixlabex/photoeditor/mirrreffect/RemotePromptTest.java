/*
 * Checks the two remote-config prompts over the home screen. Each test seeds
 * ConfigFetchHandler.serverValues and runs the splash screen, which fetches and activates them;
 * the home screen then shows an AlertDialog. Its submit button opens a store page, and its later
 * button opens the thanks screen and finishes home. The server map and AdManager.updateVersionNum
 * are static, so both are reset before every test.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import ads.AdManager;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.ixlabex.mirrorphotoedtor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Remote-config prompts over the home screen, with values served by the config stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemotePromptTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Static values would otherwise carry over from one test to the next.
        ConfigFetchHandler.serverValues.clear();
        AdManager.updateVersionNum = 0;
    }

    // Splash fetches and activates the server values, then the home screen reads them.
    private void promptLaterAndSubmit(String market) {
        // The splash must run and the looper be idled first, so the fetch and activation finish
        // before home reads the values.
        Robolectric.buildActivity(SplashScreen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt is expected to be showing as soon as home has been set up.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.submit).performClick();
        assertEquals(market, shadowOf(app).getNextStartedActivity().getDataString());
        prompt.findViewById(R.id.later).performClick();
        assertEquals(ThanksActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void removalPrompt() {
        // The removal prompt's store page is the package named in remove_packg_name, not the app
        // itself.
        ConfigFetchHandler.serverValues.put("remove_pak_bul", "true");
        ConfigFetchHandler.serverValues.put("remove_packg_name", "some.pkg");
        promptLaterAndSubmit("market://details?id=some.pkg");
    }

    @Test
    public void updatePrompt() {
        ConfigFetchHandler.serverValues.put("update_bul", "true");
        // The update prompt opens the app's own store page, and the version string "99" must reach
        // AdManager as the int 99.
        ConfigFetchHandler.serverValues.put("update_version_num", "99");
        promptLaterAndSubmit("market://details?id=com.ixlabex.mirrorphotoedtor");
        assertEquals(99, AdManager.updateVersionNum);
    }
}
