package ixlabex.photoeditor.mirrreffect.GetImage.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import app.textoverlay.SharedState;

import ixlabex.photoeditor.mirrreffect.MirrorActivity;

/**
 * Photo picker opened by the home screen's gallery button. It has no layout: it asks the system
 * gallery for one picture, hands its file path to MirrorActivity through SharedState, and closes.
 */
public class PhotoMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the pick is already under way, so it is not asked for twice.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 25 must match the check in onActivityResult.
            startActivityForResult(intent, 25);
        }
    }

    /**
     * The picked Uri is resolved to a file path through the DATA column, as MainActivity does; a
     * file: Uri already holds the path. Cancelling, or a picture with no path, goes back home.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 25 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String picturePath = null;
            // A file: Uri already holds the path, so no query is made.
            if ("file".equals(uri.getScheme())) {
                picturePath = uri.getPath();
            } else {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The query may return null, for example when the provider cannot be reached; that
                // leaves the path null.
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // An empty cursor or a missing DATA column leaves the path null, which sends
                    // the user back home.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            }
            if (picturePath != null) {
                // MirrorActivity reads a path-style Uri, the same form MainActivity stores.
                SharedState.sharedUri = Uri.parse(picturePath);
                startActivity(new Intent(this, MirrorActivity.class));
            }
        }
        // Runs in every case, so this screen never stays open; on success it runs after
        // MirrorActivity has been started.
        finish();
    }
}
