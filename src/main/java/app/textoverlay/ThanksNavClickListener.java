/*
 * Closes the dialog, opens ThanksActivity and finishes the main activity, which removes it from
 * the back stack behind the thanks screen.
 */
package app.textoverlay;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import ixlabex.photoeditor.mirrreffect.MainActivity;
import ixlabex.photoeditor.mirrreffect.ThanksActivity;

public class ThanksNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ThanksNavClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog from outliving the activity that owns its window once
        // finish runs.
        dialog.dismiss();
        Intent intent = new Intent(activity, ThanksActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
