/*
 * Checks the thanks screen's controls. Back does nothing, rate opens the app's store page, close
 * returns home and finishes, and yes finishes without starting anything.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ixlabex.mirrorphotoedtor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The thanks screen after leaving home: rate, yes (leave), close (back home); back is ignored. */
@RunWith(RobolectricTestRunner.class)
public class ThanksActivityTest {
    @Test
    public void rateYesCloseAndIgnoredBack() {
        Application app = RuntimeEnvironment.getApplication();
        ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        // Back is ignored, so the screen stays open.
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.ratetxt).performClick();
        assertEquals("market://details?id=com.ixlabex.mirrorphotoedtor",
                shadowOf(app).getNextStartedActivity().getDataString());
        // Close starts MainActivity and finishes the thanks screen.
        thanks.findViewById(R.id.closell).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        // A second instance is needed because the first has already finished.
        ThanksActivity again = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        again.findViewById(R.id.yesll).performClick();
        assertTrue(again.isFinishing());
        // The rate and close launches were already drained, so a null here shows that yes started
        // nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
