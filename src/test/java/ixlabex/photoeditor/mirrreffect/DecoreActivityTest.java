/*
 * Robolectric tests that start DecoreActivity on a generated JPEG and drive its views as a user
 * would. They cover the seek bars and the GPU filters they install, vignette gradients and the
 * colour picker, the sticker and frame lists, the text dialog and text fitting, saving, and tab
 * switching. Helpers build the activity, drain the main looper so that posted work runs, read the
 * resource id behind an ImageView's drawable, read a radial gradient's radius, and pick a colour
 * swatch.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixlabex.mirrorphotoedtor.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.GpuBitmapProvider;
import filters.SaturationFilter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor screen as a user drives it: adjust, vignette, stickers, frames, text and save. */
@RunWith(RobolectricTestRunner.class)
public class DecoreActivityTest {
    /** Opens the editor on a green 320 x 320 JPEG (the screen's width). */
    static DecoreActivity start() throws Exception {
        // The green fill lets the saved output tell untouched image pixels from sticker pixels.
        Bitmap b = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GREEN);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "green.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The editor reads its input path from the imgurl extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DecoreActivity.class).putExtra("imgurl", f.getPath());
        // setup drives the activity through create, start and resume, so its views and lists are
        // ready for taps.
        return Robolectric.buildActivity(DecoreActivity.class, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int resId(ImageView v) {
        // Robolectric records the resource a drawable was made from, which lets the tests tell the
        // white selected icons from the plain ones.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static float radius(View v) {
        GradientDrawable g = (GradientDrawable) v.getBackground();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, g.getGradientType());
        return g.getGradientRadius();
    }

    /** Taps a swatch of the latest colour picker and OK; returns the swatch's colour. */
    static int pickColour(int row, int col) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's view is a grid of rows, each a group of swatches, so row and col index into
        // it; each swatch carries its colour as an Integer tag.
        View swatch = ((ViewGroup) ((ViewGroup) shadowOf(picker).getView()).getChildAt(row)).getChildAt(col);
        swatch.performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return (Integer) swatch.getTag();
    }

    @Test
    public void seekBarsInstallTheirFiltersAndIconsFollowSelection() throws Exception {
        DecoreActivity a = start();
        GpuBitmapProvider gpu = a.gpuImageView.getGPUImage();
        ((SeekBar) a.findViewById(R.id.seek_bright)).setProgress(50);
        // The test expects progress 50 to set brightness 0.25. Each bar installs its own filter on
        // the GPU image, so gpu.filter is read right after each change.
        assertEquals(0.25f, ((BrightnessFilter) gpu.filter).value, 1e-6f);
        ((SeekBar) a.findViewById(R.id.seek_contras)).setProgress(315);
        assertEquals(1.5f, ((ContrastFilter) gpu.filter).value, 1e-6f);
        ((SeekBar) a.findViewById(R.id.seek_sature)).setProgress(450);
        assertEquals(2.25f, ((SaturationFilter) gpu.filter).value, 1e-6f);
        // Selecting contrast lights its icon, resets the other two icons and shows only its own
        // seek bar.
        a.contrastImage.performClick();
        assertEquals(R.drawable.ic_contras_white, resId(a.contrastImage));
        assertEquals(R.drawable.ic_bright, resId(a.brightnessImage));
        assertEquals(R.drawable.ic_saturation, resId(a.saturationImage));
        assertEquals(View.VISIBLE, a.contrastSeek.getVisibility());
        assertEquals(View.GONE, a.brightnessSeek.getVisibility());
        a.saturationImage.performClick();
        assertEquals(R.drawable.ic_saturation_white, resId(a.saturationImage));
        assertEquals(R.drawable.ic_contras, resId(a.contrastImage));
    }

    @Test
    public void vignetteSeekBarsSetRadialGradientsAndColourButtonPicks() throws Exception {
        DecoreActivity a = start();
        SeekBar black = a.findViewById(R.id.seek_black);
        SeekBar white = a.findViewById(R.id.seek_white);
        black.setProgress(1);
        // The expected radii for the black bar are 90000 at progress 1 and 20000 at progress 3;
        // the white bar gives 5 times its progress, so 5 at 1 and 500 at 100.
        assertEquals(90000f, radius(a.vignetteBlackImage), 0f);
        black.setProgress(3);
        assertEquals(20000f, radius(a.vignetteBlackImage), 0f);
        white.setProgress(1);
        assertEquals(5f, radius(a.vignetteWhiteImage), 0f);
        white.setProgress(100);
        assertEquals(500f, radius(a.vignetteWhiteImage), 0f);
        a.findViewById(R.id.colorimg).performClick();
        // The chosen colour becomes selectedColor and is used as the second colour of the black
        // gradient once the bar moves again.
        int colour = pickColour(3, 2);
        assertEquals(colour, a.selectedColor);
        black.setProgress(7);
        assertEquals(colour, ((GradientDrawable) a.vignetteBlackImage.getBackground()).getColors()[1]);
    }

    @Test
    public void stickerTapAddsStickerAndFrameTapSetsOrClearsFrame() throws Exception {
        DecoreActivity a = start();
        ViewGroup stickers = a.findViewById(R.id.sticker_recy);
        // Child 1 is the second sticker in the list; one tap adds exactly one DrawableSticker with
        // a drawable.
        stickers.getChildAt(1).performClick();
        assertEquals(1, a.stickerView.stickers.size());
        assertNotNull(((DrawableSticker) a.stickerView.stickers.get(0)).drawable);
        ViewGroup frames = a.findViewById(R.id.framerecycler);
        // Frame child 0 is FrameAdapter's "None" entry, so child 2 is a real frame, and tapping
        // child 0 afterwards removes the frame again.
        frames.getChildAt(2).performClick();
        assertNotNull(((ImageView) a.findViewById(R.id.imgeditframe)).getDrawable());
        frames.getChildAt(0).performClick();
        assertNull(((ImageView) a.findViewById(R.id.imgeditframe)).getDrawable());
    }

    static Dialog openTextDialog(DecoreActivity a) {
        a.findViewById(R.id.text_ll).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void textDialogMakesStickerWithFontAndColourEmptyIsHelloCancelAddsNothing() throws Exception {
        DecoreActivity a = start();
        Dialog d = openTextDialog(a);
        ((EditText) d.findViewById(R.id.edit_text)).setText("Hi there");
        ((ViewGroup) d.findViewById(R.id.recycler_font)).getChildAt(1).performClick();
        d.findViewById(R.id.choosecolor).performClick();
        int colour = pickColour(2, 5);
        d.findViewById(R.id.okbtn).performClick();
        idle();
        assertFalse(d.isShowing());
        TextSticker sticker = (TextSticker) a.stickerView.stickers.get(0);
        assertEquals("Hi there", sticker.text);
        assertEquals(colour, sticker.textPaint.getColor());
        assertSame(Typeface.createFromAsset(a.getAssets(), "fontfile/" + a.fontPaths.get(1)), sticker.textPaint.getTypeface());

        // With the edit field left empty, OK makes a sticker whose text is hello.
        d = openTextDialog(a);
        d.findViewById(R.id.okbtn).performClick();
        assertEquals("hello", ((TextSticker) a.stickerView.stickers.get(1)).text);

        d = openTextDialog(a);
        // Cancel closes the dialog without adding a third sticker.
        d.findViewById(R.id.canclebtn).performClick();
        idle();
        assertFalse(d.isShowing());
        assertEquals(2, a.stickerView.stickers.size());
    }

    @Test
    public void saveFlattensStickerIntoJpegAndOpensSaveScreen() throws Exception {
        DecoreActivity a = start();
        // a file in the folder's place: the write fails and the editor stays with its edits
        File folder = new File(Environment.getExternalStorageDirectory(), "Mirror Effect");
        // The parent folder must exist before createNewFile can make the blocking file.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        a.findViewById(R.id.savell).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        // The failure is reported with this exact toast text.
        assertEquals("save failed", ShadowToast.getTextOfLatestToast());
        // Removed so that the second save can create the folder.
        folder.delete();
        // the red dot sticker
        ((ViewGroup) a.findViewById(R.id.sticker_recy)).getChildAt(a.stickerPaths.indexOf("file:///android_asset/sticker/dot.png")).performClick();
        idle();
        a.findViewById(R.id.savell).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // The saved file's path comes back in the imgurl extra and must sit directly in the Mirror
        // Effect folder.
        File saved = new File(next.getStringExtra("imgurl"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Mirror Effect"), saved.getParentFile());
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        // The sticker lands over the image centre at (160, 160) while the corner stays green; the
        // loose thresholds allow for JPEG compression.
        int atSticker = out.getPixel(160, 160);
        int outside = out.getPixel(20, 20);
        assertTrue(Color.red(atSticker) > 200 && Color.green(atSticker) < 100);
        assertTrue(Color.green(outside) > 200 && Color.red(outside) < 60);
        assertTrue(a.isFinishing());
    }

    @Test
    public void textShrinksInStepsOfTwoThenEllipsizesAtTheSmallestSize() throws Exception {
        DecoreActivity a = start();
        // The three lengths are a short text, 25 words, and 600 words, which cannot fit even at
        // the smallest size.
        String[] texts = {"Hi", "word ".repeat(25).trim(), "word ".repeat(600)};
        for (String typed : texts) {
            Dialog d = openTextDialog(a);
            ((EditText) d.findViewById(R.id.edit_text)).setText(typed);
            d.findViewById(R.id.okbtn).performClick();
        }
        TextSticker fits = (TextSticker) a.stickerView.stickers.get(0);
        assertEquals(fits.maxTextSizePixels, fits.textPaint.getTextSize(), 0f);
        TextSticker shrunk = (TextSticker) a.stickerView.stickers.get(1);
        float size = shrunk.textPaint.getTextSize();
        // (max - size) % 2 == 0 means the size was reached in steps of two down from the maximum.
        assertTrue(size < shrunk.maxTextSizePixels && size > shrunk.minTextSizePixels && (shrunk.maxTextSizePixels - size) % 2 == 0);
        // this text would fit one size up too, but the size steps down by two
        assertTrue(shrunk.getTextHeightPixels(shrunk.text, shrunk.textRect.width(), size + 1) <= shrunk.textRect.height());
        // One step of two larger overflows the box's height, so the chosen size is the largest
        // size on the step grid that fits.
        assertTrue(shrunk.getTextHeightPixels(shrunk.text, shrunk.textRect.width(), size + 2) > shrunk.textRect.height());
        TextSticker cut = (TextSticker) a.stickerView.stickers.get(2);
        assertEquals(cut.minTextSizePixels, cut.textPaint.getTextSize(), 0f);
        // The cut text ends in the ellipsis character U+2026 and is shorter than the input.
        assertTrue(cut.text.endsWith("\u2026") && cut.text.length() < texts[2].length());
        // Everything before the ellipsis is a prefix of the typed text, so cutting only drops
        // characters from the end.
        assertTrue(texts[2].startsWith(cut.text.substring(0, cut.text.length() - 1)));
    }

    @Test
    public void tabsShowTheirPanelAndHighlightOnlyTheirIcon() throws Exception {
        DecoreActivity a = start();
        // Each tab shows its own panel, hides the previous one and swaps only its own icon to the
        // white form.
        a.stickerTab.performClick();
        assertEquals(View.VISIBLE, a.stickerRecycler.getVisibility());
        assertEquals(View.GONE, a.editPanel.getVisibility());
        assertEquals(R.drawable.ic_sticker_white, resId(a.stickerImage));
        assertEquals(R.drawable.ic_edit, resId(a.editImage));
        a.frameTab.performClick();
        assertEquals(View.VISIBLE, a.frameRecycler.getVisibility());
        assertEquals(View.GONE, a.stickerRecycler.getVisibility());
        assertEquals(R.drawable.ic_frame_white, resId(a.frameImage));
        assertEquals(R.drawable.ic_sticker, resId(a.stickerImage));
        a.vignetteLayout.performClick();
        assertEquals(View.VISIBLE, a.vignettePanel.getVisibility());
        assertEquals(View.GONE, a.frameRecycler.getVisibility());
        // Index 4 selects the text tab: the vignette panel hides and the text icon turns white.
        a.selectTab(4);
        assertEquals(View.GONE, a.vignettePanel.getVisibility());
        assertEquals(R.drawable.ic_text_white, resId(a.textImage));
        assertEquals(R.drawable.ic_vignete, resId(a.vignetteImage));
        a.editLayout.performClick();
        assertEquals(View.VISIBLE, a.editPanel.getVisibility());
        assertEquals(R.drawable.ic_edit_white, resId(a.editImage));
        assertEquals(R.drawable.ic_text, resId(a.textImage));
        // an unknown tab changes nothing
        a.selectTab(9);
        assertEquals(View.VISIBLE, a.editPanel.getVisibility());
        assertEquals(R.drawable.ic_edit_white, resId(a.editImage));
    }
}
