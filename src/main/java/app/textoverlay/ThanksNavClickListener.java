package app.textoverlay;

import android.content.Intent;
import android.view.View;

import ixlabex.photoeditor.mirrreffect.MainActivity;
import ixlabex.photoeditor.mirrreffect.ThanksActivity;

public class ThanksNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final d.g_2 dialog;

    public ThanksNavClickListener(MainActivity activity, d.g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismiss before finish() so the dialog is not left attached to the activity being closed.
        dialog.dismiss();
        Intent intent = new Intent(activity, ThanksActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
