package app.textoverlay;

import android.view.View;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

/**
 * Only dismisses the dialog it was given. Nothing else changes on click.
 */
public class CancelDialogListener implements View.OnClickListener {
    public final d.g_2 dialog;

    public CancelDialogListener(DecoreActivity activity, d.g_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
