// Stand-in for the Google Mobile Ads SDK's ad loader (AdLoader): it holds the context and the
// loader client that is asked to load.
package com.google.android.gms.ads;

import android.content.Context;

import e5.yj2;

public class AdLoader {

    public final Context context;
    public final yj2.Loader loader;

    public AdLoader(Context context, yj2.Loader loader) {
        this.context = context;
        this.loader = loader;
    }
}
