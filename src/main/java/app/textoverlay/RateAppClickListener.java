package app.textoverlay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import ixlabex.photoeditor.mirrreffect.MainActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public RateAppClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The market link uses this app's own package name and opens through whatever handles
        // ACTION_VIEW; without a market app the web page opens instead.
        String strAppLink = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strAppLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + strAppLink)));
        }
    }
}
