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
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, w / 2, h);
        c.drawColor(Color.RED);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + w + orientation + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (!orientation.isEmpty()) {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        SharedState.sharedUri = Uri.parse(f.getAbsolutePath());
        return f;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 100, 0));
    }

    @Test
    public void loadsPictureSwitchesModesAndDragsClamped() throws Exception {
        photo(1280, 960, "");
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        MirrorActivity.MirrorView v = a.mirrorView;
        // sampled by 2 against the 320 x 470 screen
        assertEquals(640, a.sourceBitmap.getWidth());
        assertEquals(480, a.sourceBitmap.getHeight());
        assertTrue(Color.red(a.sourceBitmap.getPixel(10, 240)) > 200 && Color.blue(a.sourceBitmap.getPixel(630, 240)) > 200);
        assertEquals(1, v.mode);
        assertNotNull(v.frameBitmap);
        int[][] tapToMode = {{7, 2}, {4, 1}, {17, 17}, {36, 32}};
        for (int[] c : tapToMode) {
            Bitmap oldFrame = v.frameBitmap;
            a.mirrorRecycler.getChildAt(c[0]).performClick();
            assertEquals(c[1], v.mode);
            assertTrue(oldFrame.isRecycled());
            assertNotSame(oldFrame, v.frameBitmap);
        }
        a.mirrorRecycler.getChildAt(0).performClick();
        // mode 1: a 240-wide window centred in the 640-wide picture, dragged sideways
        assertEquals(new RectF(200, 0, 440, 480), v.modes[1].sourceRectF);
        drag(v, 200, 250);
        assertEquals(new RectF(250, 0, 490, 480), v.modes[1].sourceRectF);
        drag(v, 200, 2000);
        assertEquals(new RectF(400, 0, 640, 480), v.modes[1].sourceRectF);
        assertEquals(640, v.modes[1].sourceRect.right);
        drag(v, 200, -2000);
        assertEquals(new RectF(0, 0, 240, 480), v.modes[1].sourceRectF);

        photo(400, 300, "6");
        MirrorActivity turned = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        assertEquals(300, turned.sourceBitmap.getWidth());
        assertEquals(400, turned.sourceBitmap.getHeight());
    }

    @Test
    public void filterTapRunsInBackgroundAndTabsToggleTheList() throws Exception {
        photo(400, 300, "");
        MirrorActivity a = Robolectric.buildActivity(MirrorActivity.class).setup().get();
        a.findViewById(R.id.filter_ll).performClick();
        assertEquals(View.VISIBLE, a.filterRecycler.getVisibility());
        a.filterRecycler.getChildAt(5).performClick();
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        for (int i = 0; i < 500 && a.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(400, a.filteredBitmap.getWidth());
        a.findViewById(R.id.three_d_ll).performClick();
        assertEquals(View.GONE, a.filterRecycler.getVisibility());
    }

    @Test
    public void nextSavesEvenJpegOpensEditorRestoresPreviewAndBackAsks() throws Exception {
        photo(400, 300, "");
        ActivityController<MirrorActivity> ctl = Robolectric.buildActivity(MirrorActivity.class).setup();
        MirrorActivity a = ctl.get();
        a.findViewById(R.id.nextimg).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DecoreActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imgurl"));
        assertEquals(new File(a.getCacheDir(), "Mirror Effect"), saved.getParentFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertTrue(o.outWidth > 0 && o.outWidth % 2 == 0 && o.outHeight > 0 && o.outHeight % 2 == 0);
        assertTrue(a.needsRefresh);
        ctl.pause().resume();
        assertFalse(a.needsRefresh);
        assertEquals(a.screenWidth, a.mirrorView.modes[a.mirrorView.mode].bounds.width(), 0.01f);

        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
