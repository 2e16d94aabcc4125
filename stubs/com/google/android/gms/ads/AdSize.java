// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A full-width banner: the given width in dp, the standard banner height of 50 dp. */
    public static AdSize forWidth(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
