// Stand-in for the Google Mobile Ads SDK's video options (VideoOptions, with its Builder).
package com.google.android.gms.ads;

public class VideoOptions {

    public final boolean startMuted;

    public VideoOptions(Builder builder, Object unused) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        public boolean startMuted;
    }
}
