// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): the banner view the
// screens add to their ad frame. All of it is in BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
