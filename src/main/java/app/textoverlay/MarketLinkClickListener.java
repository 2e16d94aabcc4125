package app.textoverlay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ixlabex.photoeditor.mirrreffect.MainActivity;

import util.StringUtils;

public class MarketLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String packageId;

    public MarketLinkClickListener(MainActivity activity, String packageId) {
        this.activity = activity;
        this.packageId = packageId;
    }

    @Override
    public void onClick(View v) {
        // Opens the market page for the package id given at construction, which need not be this
        // app's own package; without a market app the web page opens instead.
        String strAppLink = StringUtils.newBuilder("market://details?id=").append(packageId).toString();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strAppLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageId)));
        }
    }
}
