// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): a banner request.
// The callers set nothing on it.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
