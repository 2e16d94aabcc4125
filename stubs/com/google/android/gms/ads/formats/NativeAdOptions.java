// Stand-in for the Google Mobile Ads SDK's native ad options (NativeAdOptions, with its Builder).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public final VideoOptions videoOptions;

    public NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
    }

    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
