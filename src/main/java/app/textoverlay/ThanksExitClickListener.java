/*
 * On click, dismisses the dialog, starts ThanksActivity and finishes the main activity, so going
 * back from the thanks screen does not return to it.
 */
package app.textoverlay;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import ixlabex.photoeditor.mirrreffect.MainActivity;
import ixlabex.photoeditor.mirrreffect.ThanksActivity;

public class ThanksExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public ThanksExitClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before finish so that it is not left showing on a window that is
        // going away.
        dialog.dismiss();
        Intent intent = new Intent(activity, ThanksActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
