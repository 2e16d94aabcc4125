/*
 * Exercises MirrorActivity's image loading, mirror-mode selection, layout geometry, drag handling,
 * filtering and the Next button under Robolectric. photo writes a test JPEG and stores its path in
 * SharedState.sharedUri before each buildActivity, and the loaded sourceBitmap is then checked
 * against that file. Tests switch modes by tapping the mode list or calling selectFilter, set
 * MirrorView fields directly, and compare the resulting rectangles with hand-worked values. All
 * geometry assumes the 320 x 470 test screen.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.textoverlay.SharedState;

import com.ixlabex.mirrorphotoedtor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The mirror screen as a user drives it: picture, mirror modes, drag, filters, Next and back. */
@RunWith(RobolectricTestRunner.class)
public class MirrorActivityTest {
    /** A JPEG, red on the left half and blue on the right, optionally with an EXIF orientation. */
    static File photo(int w, int h, String orientation) throws Exception {
        // Red on the left half and blue on the right let later pixel checks tell whether the
        // picture was flipped or rotated.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, w / 2, h);
        c.drawColor(Color.RED);
        // The name combines width and orientation, so each variant gets its own cache file, and a
        // repeat call with the same arguments overwrites it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + w + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is written into the finished file through ExifInterface, because
        // Bitmap.compress writes no EXIF data.
        if (!orientation.isEmpty()) {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        SharedState.sharedUri = Uri.parse(f.getAbsolutePath());
        return f;
    }

    /**
     * Runs everything queued on the main looper, such as results posted back from background work.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and one move; the screen is 320 x 470, so y 100 is the top half. */
    static RectF drag(MirrorActivity.MirrorView v, float fromX, float fromY, float toX, float toY) {
        // The down sets the touch origin and the single move applies the whole delta, so the
        // returned window reflects one step of dragging.
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        // Returns the current mode's live rectangle, so callers see its state right after the
        // move.
        return v.modes[v.mode].sourceRectF;
    }

    @Test
    public void loadsPictureSwitchesModeAndDrags() throws Exception {
        photo(1280, 960, "");
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        MirrorActivity.MirrorView v = a.mirrorView;
        // sampled by 2 against the 320 x 470 screen
        assertEquals(640, a.sourceBitmap.getWidth());
        assertEquals(480, a.sourceBitmap.getHeight());
        // Red near the left edge and blue near the right edge show the picture was loaded
        // unflipped.
        assertTrue(Color.red(a.sourceBitmap.getPixel(10, 240)) > 200 && Color.blue(a.sourceBitmap.getPixel(630, 240)) > 200);
        // Mode 1 is the default after create, and it has a frame bitmap.
        assertEquals(1, v.mode);
        assertNotNull(v.frameBitmap);
        Bitmap oldFrame = v.frameBitmap;
        // List position 7 is odd and at most 15, so it selects mode 2; the switch must recycle the
        // old frame bitmap and build a new one.
        a.mirrorRecycler.getChildAt(7).performClick();
        assertEquals(2, v.mode);
        assertTrue(oldFrame.isRecycled());
        assertNotSame(oldFrame, v.frameBitmap);
        // Position 0 returns to mode 1 before its window is checked.
        a.mirrorRecycler.getChildAt(0).performClick();
        // mode 1: a 240-wide window centred in the 640-wide picture, dragged sideways
        assertEquals(new RectF(200, 0, 440, 480), v.modes[1].sourceRectF);
        // A finger in the right half at y 100 moving right by 50 moves the window right by 50: 200
        // + 50 = 250 and 440 + 50 = 490.
        assertEquals(new RectF(250, 0, 490, 480), drag(v, 200, 100, 250, 100));
        // The integer sourceRect is kept in step with the float sourceRectF.
        assertEquals(490, v.modes[1].sourceRect.right);
    }

    @Test
    public void positionsMapToModes() throws Exception {
        photo(400, 300, "");
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        // up to 15: odd 2, even 1; 16 to 19 their own; from 20 four less
        int[][] positionToMode = {{15, 2}, {14, 1}, {16, 16}, {19, 19}, {20, 16}, {36, 32}};
        // Each pair is a list position and its expected mode; for example, position 36 gives 36 -
        // 4 = 32.
        for (int[] c : positionToMode) {
            a.mirrorRecycler.getChildAt(c[0]).performClick();
            assertEquals(c[1], a.mirrorView.mode);
        }
    }

    @Test
    public void layoutsSplitIntoHalvesAndQuartersAndPickTheSourceWindow() throws Exception {
        photo(640, 480, "");
        MirrorActivity.MirrorView v = Robolectric.buildActivity(MirrorActivity.class).setup().get().mirrorView;
        // laid out on the 320 x 320 square: side by side, stacked and in quarters
        assertEquals(new RectF(0, 0, 160, 320), v.halfLeft);
        assertEquals(new RectF(160, 0, 320, 320), v.halfRight);
        // stripFourth is the last quarter-width column of the square, from 240 to 320.
        assertEquals(new RectF(240, 0, 320, 320), v.stripFourth);
        assertEquals(new RectF(0, 0, 320, 160), v.halfTop);
        assertEquals(new RectF(0, 160, 320, 320), v.halfBottom);
        assertEquals(new RectF(0, 0, 160, 160), v.quadTopLeft);
        assertEquals(new RectF(160, 160, 320, 320), v.quadBottomRight);
        // source windows: half as wide as high, twice as wide as high, square; all centred
        assertEquals(new RectF(200, 0, 440, 480), v.horizontalSource);
        // The strip window shares the horizontal window's left edge at 200 and is half its width,
        // 120.
        assertEquals(new RectF(200, 0, 320, 480), v.stripSource);
        // Twice as wide as high: a width of 640 gives a height of 320, offset by (480 - 320) / 2 =
        // 80.
        assertEquals(new RectF(0, 80, 640, 400), v.verticalSource);
        // A square of side 480, offset by (640 - 480) / 2 = 80.
        assertEquals(new RectF(80, 0, 560, 480), v.quadSource);
        // For this 640 x 480 picture, the horizontal and quad windows get touch mode 1 and the
        // vertical window gets touch mode 0.
        assertEquals(1, v.horizontalTouchMode);
        assertEquals(0, v.verticalTouchMode);
        assertEquals(1, v.quadTouchMode);
        // too low for the width: the pair narrows and centres
        v.layoutHorizontal(320, 100);
        // A height of 100 makes each half 50 wide, half as wide as it is high, so the pair is 100
        // wide and starts at (320 - 100) / 2 = 110.
        assertEquals(new RectF(110, 0, 160, 100), v.halfLeft);
        assertEquals(new RectF(160, 0, 210, 100), v.halfRight);
        // a tall picture is cut across and dragged up and down
        v.imageWidth = 100;
        v.imageHeight = 400;
        // Setting the image size alone changes nothing until the layout methods run again.
        v.layoutHorizontal(320, 320);
        v.layoutVertical(320, 320);
        // For 100 x 400, the window keeps the full width of 100 and is twice as high, 200, offset
        // by (400 - 200) / 2 = 100.
        assertEquals(new RectF(0, 100, 100, 300), v.horizontalSource);
        assertEquals(5, v.horizontalTouchMode);
        // A square of side 100, offset by (400 - 100) / 2 = 150.
        assertEquals(new RectF(0, 150, 100, 250), v.quadSource);
        assertEquals(0, v.quadTouchMode);
        // a wide picture is cut lengthwise and dragged sideways
        v.imageWidth = 1000;
        v.imageHeight = 100;
        v.layoutSide(320, 320);
        // For 1000 x 100, the window keeps the full height of 100 and is 200 wide, offset by (1000
        // - 200) / 2 = 400.
        assertEquals(new RectF(400, 0, 600, 100), v.verticalSource);
        assertEquals(6, v.verticalTouchMode);
    }

    @Test
    public void dragDirectionAndClampingFollowTheTouchMode() throws Exception {
        photo(640, 480, "");
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        MirrorActivity.MirrorView v = a.mirrorView;
        // mode 1 (touch 1): the left half drags the other way; clamped at both ends
        assertEquals(new RectF(190, 0, 430, 480), drag(v, 100, 100, 110, 100));
        // The window stops at the picture's right edge: 640 - 240 = 400.
        assertEquals(new RectF(400, 0, 640, 480), drag(v, 200, 100, 2000, 100));
        // The window stops at the picture's left edge, 0.
        assertEquals(new RectF(0, 0, 240, 480), drag(v, 200, 100, -2000, 100));
        // mode 2 (touch 4): twice the distance, reversed
        a.selectFilter(1);
        // A finger on the right half moving right by 10 moves the window left by 20: 200 - 20 =
        // 180.
        assertEquals(new RectF(180, 0, 420, 480), drag(v, 200, 100, 210, 100));
        // Drags build on the last window: a finger on the left half moving right by 10 moves it
        // right by 20, from 180 back to 200.
        assertEquals(new RectF(200, 0, 440, 480), drag(v, 100, 100, 110, 100));
        // mode 16 (touch 3): vertical, reversed below the middle, again above it
        a.selectFilter(16);
        // y 300 is below the view's middle at 235, so moving down by 10 moves the window up by 10:
        // 80 - 10 = 70.
        assertEquals(new RectF(0, 70, 640, 390), drag(v, 0, 300, 0, 310));
        // From 70, above the middle, moving down by 10 moves the window down by 10, back to 80.
        assertEquals(new RectF(0, 80, 640, 400), drag(v, 0, 100, 0, 110));
        // The window stops at the bottom edge: 480 - 320 = 160.
        assertEquals(new RectF(0, 160, 640, 480), drag(v, 0, 100, 0, 2000));
        assertEquals(new RectF(0, 0, 640, 320), drag(v, 0, 100, 0, -2000));
        // a tall picture in mode 1 (touch 5): vertical, never reversed
        v.imageWidth = 200;
        a.selectFilter(0);
        // Re-selecting the mode reruns the layout for 200 x 480: the window is 400 high, starts at
        // (480 - 400) / 2 = 40, and the drag moves it down by 10, to 50.
        assertEquals(new RectF(0, 50, 200, 450), drag(v, 0, 100, 0, 110));
        // a wide picture in mode 16 (touch 6): sideways, never reversed
        v.imageWidth = 1000;
        v.imageHeight = 100;
        a.selectFilter(16);
        // The 200-wide window starts at 400, and a rightward drag of 10 moves it to 410.
        assertEquals(new RectF(410, 0, 610, 100), drag(v, 100, 100, 110, 100));
        // The window stops at the picture's left edge, 0.
        assertEquals(new RectF(0, 0, 200, 100), drag(v, 100, 100, -2000, 100));
    }

    @Test
    public void exifOrientationTurnsThePictureUpright() throws Exception {
        // Each row is an EXIF orientation and the x and y where red must land. Under the EXIF
        // standard, 6 turns the picture a quarter clockwise, so red moves to the top. 3 turns it
        // half round, so red moves to the right. 8 turns it a quarter anticlockwise, so red moves
        // to the bottom.
        int[][] redAt = {{6, 150, 10}, {3, 390, 150}, {8, 150, 390}};
        for (int[] c : redAt) {
            photo(400, 300, String.valueOf(c[0]));
            Bitmap b = Robolectric.buildActivity(MirrorActivity.class).setup().get().sourceBitmap;
            // Quarter turns swap the sides, so 400 x 300 becomes 300 wide; a half turn keeps 400.
            assertEquals(c[0] == 3 ? 400 : 300, b.getWidth());
            assertTrue(Color.red(b.getPixel(c[1], c[2])) > 200);
        }
    }

    @Test
    public void filterTapRunsInBackgroundAndTabsToggleTheList() throws Exception {
        photo(400, 300, "");
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        // The filter tab shows the filter list.
        a.findViewById(R.id.filter_ll).performClick();
        assertEquals(View.VISIBLE, a.filterRecycler.getVisibility());
        a.filterRecycler.getChildAt(5).performClick();
        // The progress bar shows right after the tap, so the filter work has not finished on the
        // main thread.
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        // Polls up to 500 times at 10 ms each, about 5 s, running the main looper each time so any
        // result posted back can run and hide the bar.
        for (int i = 0; i < 500 && a.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // The filtered bitmap keeps the source width of 400.
        assertEquals(400, a.filteredBitmap.getWidth());
        // Switching to another tab hides the filter list again.
        a.findViewById(R.id.three_d_ll).performClick();
        assertEquals(View.GONE, a.filterRecycler.getVisibility());
    }

    @Test
    public void nextSavesEvenJpegOpensEditorRestoresPreviewAndBackAsks() throws Exception {
        photo(400, 300, "");
        // The controller is kept so the test can later drive pause and resume.
        ActivityController<MirrorActivity> ctl = Robolectric.buildActivity(MirrorActivity.class).setup();
        MirrorActivity a = ctl.get();
        a.findViewById(R.id.nextimg).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Next saves the output and opens DecoreActivity with the saved file's path in the imgurl
        // extra.
        assertEquals(DecoreActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imgurl"));
        // The output goes into a "Mirror Effect" folder under the app's cache directory.
        assertEquals(new File(a.getCacheDir(), "Mirror Effect"), saved.getParentFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        // the square mode 1 output, its side capped at 1080 by MemoryUtils
        assertEquals(1080, o.outWidth);
        assertEquals(1080, o.outHeight);
        // needsRefresh is set after Next; a pause and resume clears it and lays the preview out at
        // the full screen width again.
        assertTrue(a.needsRefresh);
        ctl.pause().resume();
        assertFalse(a.needsRefresh);
        assertEquals(a.screenWidth, a.mirrorView.modes[a.mirrorView.mode].bounds.width(), 0.01f);

        a.onBackPressed();
        // Confirming the back dialog and then running the main looper must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
