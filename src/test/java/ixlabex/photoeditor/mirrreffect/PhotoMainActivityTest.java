/*
 * Drives the photo picker. On setup it starts an ACTION_PICK for a result; the test answers that
 * request through the activity's shadow and expects the picker to finish. A successful pick must
 * store the file path in SharedState.sharedUri and start MirrorActivity. Both a file Uri and a
 * content Uri are covered; the content Uri is backed by a cursor with a DATA column.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.textoverlay.SharedState;

import ixlabex.photoeditor.mirrreffect.GetImage.activity.PhotoMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

/** The photo picker: asks the gallery for a picture and hands its path to the mirror editor. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // sharedUri is static, so clearing it stops a value left by another test from satisfying
        // these assertions.
        SharedState.sharedUri = null;
    }

    // Opens the picker, checks its pick request, answers it, returns the picker.
    private PhotoMainActivity pickAndAnswer(int result, Uri picked) {
        PhotoMainActivity picker = Robolectric.buildActivity(PhotoMainActivity.class).setup().get();
        // Setup already started the pick request, and the shadow holds it so the test can answer
        // it.
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A null picked Uri sends the result with no data intent at all.
        shadowOf(picker).receiveResult(pick.intent, result, picked == null ? null : new Intent().setData(picked));
        // The picker must finish whatever the answer is.
        assertTrue(picker.isFinishing());
        return picker;
    }

    @Test
    public void pickedFileOrContentOpensMirrorCancelFinishes() throws Exception {
        File jpeg = new File(app.getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pickAndAnswer(Activity.RESULT_OK, Uri.fromFile(jpeg));
        assertEquals(MirrorActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // For a file Uri, the stored value is the plain absolute path, not the file: form.
        assertEquals(jpeg.getAbsolutePath(), SharedState.sharedUri.toString());

        // Cleared again so the next assertion proves the content Uri set it.
        SharedState.sharedUri = null;
        Uri content = Uri.parse("content://some.gallery/images/7");
        RoboCursor row = new RoboCursor();
        // The cursor's DATA column holds the file path that the content Uri must map to.
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{jpeg.getAbsolutePath()}});
        shadowOf(app.getContentResolver()).setCursor(content, row);
        pickAndAnswer(Activity.RESULT_OK, content);
        assertEquals(MirrorActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(jpeg.getAbsolutePath(), SharedState.sharedUri.toString());

        // A cancelled pick finishes the picker without opening the editor.
        pickAndAnswer(Activity.RESULT_CANCELED, null);
        // only the pick request itself was started, no editor
        assertEquals(Intent.ACTION_PICK, shadowOf(app).getNextStartedActivity().getAction());
    }
}
