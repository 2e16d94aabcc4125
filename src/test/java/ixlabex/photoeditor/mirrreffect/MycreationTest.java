/*
 * Checks the creations screen reached from home: it lists JPEGs found in a "Mirror Effect" folder
 * under external storage and shows its empty view when nothing can be listed. Each state of the
 * folder is checked on a freshly built activity. Tapping a grid tile must start SaveActivity with
 * that file's path.
 */
package ixlabex.photoeditor.mirrreffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.ixlabex.mirrorphotoedtor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My creations: opened from home, lists the saved JPEGs, a tap opens the save screen. */
@RunWith(RobolectricTestRunner.class)
public class MycreationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a new activity on each call, so the folder is read again for each state, and returns
     * its empty-state view.
     */
    private View empty() {
        return Robolectric.buildActivity(MycreationActivity.class).setup().get().findViewById(R.id.emptygrid);
    }

    @Test
    public void homeOpensCreationsWhichListsAndOpensSavedPictures() throws Exception {
        // The read permission is granted before home is built, so the test takes the path where
        // access is already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.creation_ll).performClick();
        assertEquals(MycreationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        File dir = new File(Environment.getExternalStorageDirectory(), "Mirror Effect");
        // Creates only the parent; createNewFile then puts a plain file where the folder is
        // expected.
        dir.getParentFile().mkdirs();
        dir.createNewFile();
        assertEquals(View.VISIBLE, empty().getVisibility()); // a folder that cannot be listed
        dir.delete();
        assertEquals(View.VISIBLE, empty().getVisibility()); // no folder
        dir.mkdirs();
        assertEquals(View.VISIBLE, empty().getVisibility()); // empty folder
        Set<String> saved = new HashSet<>();
        // Two small real JPEGs, recorded by absolute path to compare with the paths the tiles hand
        // on.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            saved.add(f.getAbsolutePath());
        }
        MycreationActivity list = Robolectric.buildActivity(MycreationActivity.class).setup().get();
        // assertNotEquals accepts either GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, list.findViewById(R.id.emptygrid).getVisibility());
        ViewGroup grid = list.findViewById(R.id.grid_creat);
        // One grid child per saved file.
        assertEquals(2, grid.getChildCount());
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(i).performClick();
            Intent save = shadowOf(app).getNextStartedActivity();
            assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
            opened.add(save.getStringExtra("imgurl"));
        }
        // Comparing sets ignores the listing order but requires each saved file to be opened by
        // some tile.
        assertEquals(saved, opened);
    }
}
