/*
 * Opens the save screen on a red 40 x 30 JPEG passed in the imgurl extra, checks the preview, and
 * checks that both share buttons stream the saved file. shared clicks a button, unwraps the
 * chooser, and reads the EXTRA_STREAM Uri back through the content resolver to compare it byte for
 * byte with the file. The back image must close the screen.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.ixlabex.mirrorphotoedtor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The save screen: previews the saved picture and shares it through a content Uri. */
@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails unless the click started a chooser whose inner send intent carries a content Uri;
     * returns that inner intent so the caller can check its target package.
     */
    private Intent shared(SaveActivity save, int button, byte[] bytes) throws Exception {
        save.findViewById(button).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", stream.getScheme());
        // Reading through the resolver proves the Uri resolves back to exactly the saved file's
        // bytes.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        return send;
    }

    @Test
    public void previewShareWhatsappAndBack() throws Exception {
        File jpeg = new File(app.getFilesDir(), "saved.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file's bytes are read before the activity starts, so they can be compared with what
        // each share streams.
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class,
                new Intent(app, SaveActivity.class).putExtra("imgurl", jpeg.getAbsolutePath())).setup().get();

        // The preview is a BitmapDrawable at the file's own 40 x 30 size, and its centre is red.
        Bitmap shown = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(20, 15)) > 200);

        shared(save, R.id.share_ll, bytes);
        // The second share button also targets a fixed package on its send intent.
        assertEquals("com.whatsapp", shared(save, R.id.wahts_ll, bytes).getPackage());
        save.findViewById(R.id.backImage).performClick();
        // The back image finishes the save screen.
        assertTrue(save.isFinishing());
    }
}
