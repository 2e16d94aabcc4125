/*
 * Dismisses the given alert dialog when the bound view is clicked; the activity passed to the
 * constructor is not kept.
 */
package app.textoverlay;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

public class CancelDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDialogListener(DecoreActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
