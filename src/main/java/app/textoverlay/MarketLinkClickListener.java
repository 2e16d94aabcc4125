package app.textoverlay;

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
        // app's own package.
        String strAppLink = StringUtils.newBuilder("market://details?id=").append(packageId).toString();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strAppLink)));
    }
}
