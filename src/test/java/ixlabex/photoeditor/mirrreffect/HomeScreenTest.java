/*
 * Drives the home screen under Robolectric by clicking its views and feeding it permission
 * results, then checks which activity or Uri the app tried to start. Each test builds a fresh
 * MainActivity. Started intents queue on the application shadow, and getNextStartedActivity drains
 * them oldest first, so each assertion reads the earliest launch not yet consumed. Toasts and
 * dialogs are read back through their shadows.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.ixlabex.mirrorphotoedtor.R;

import ixlabex.photoeditor.mirrreffect.GetImage.activity.PhotoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's gallery, More and back buttons, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Package id that the store Uris opened by the More and rate buttons must end with.
     */
    private static final String PKG = "com.ixlabex.mirrorphotoedtor";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the layout and its click listeners exist before a
     * test clicks anything.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the oldest queued start; if nothing was started, getNextStartedActivity returns null
     * and the chained call fails the test.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void galleryOpensPickerOrAsksForPermission() {
        MainActivity home = home();
        // With the storage permission not yet granted, the tap must request it under code 15
        // instead of opening the picker.
        home.findViewById(R.id.gallery_ll).performClick();
        assertEquals(15, shadowOf(home).getLastRequestedPermission().requestCode);
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A grant result of 0 is PERMISSION_GRANTED, so the picker opens just as it does after a
        // direct grant.
        home.onRequestPermissionsResult(15, perm, new int[]{0});
        assertEquals(PhotoMainActivity.class.getName(), next());
        // A result of -1 is PERMISSION_DENIED and must toast the request to allow the permission.
        home.onRequestPermissionsResult(15, perm, new int[]{-1});
        assertEquals("Please Allow this Permission for Edit image", ShadowToast.getTextOfLatestToast());
        // An empty results array must also toast, which brings the total to 2.
        home.onRequestPermissionsResult(15, perm, new int[0]);
        assertEquals(2, ShadowToast.shownToastCount());

        // Once the permission is granted up front, the click skips the request and goes straight
        // to the picker.
        shadowOf(app).grantPermissions(perm);
        home.findViewById(R.id.gallery_ll).performClick();
        assertEquals(PhotoMainActivity.class.getName(), next());
    }

    @Test
    public void moreAndExitRateOpenMarketElseWeb() {
        MainActivity home = home();
        home.findViewById(R.id.more_ll).performClick();
        // Robolectric does not check for a resolving activity by default, so the market Uri is
        // started as is.
        assertEquals("market://details?id=" + PKG, shadowOf(app).getNextStartedActivity().getDataString());
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(app).getNextStartedActivity().getDataString());
        // Rating also dismisses the exit dialog.
        assertFalse(exit.isShowing());

        String web = "http://play.google.com/store/apps/details?id=" + PKG;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "some.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser only for the http form of the store page, so only that form
        // resolves.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here, starting an unresolved intent throws ActivityNotFoundException, so the market
        // Uri fails and both buttons must fall back to the web address.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.more_ll).performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.no).performClick();
        // Running the main looper's queue before the check lets any posted dismissal take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        // "No" closes the dialog but keeps home open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // "Yes" starts the thanks screen and finishes home.
        assertEquals(ThanksActivity.class.getName(), next());
        assertTrue(home.isFinishing());
    }
}
