// Stand-in for the image-loading library's request manager (Glide's RequestManager): holds the
// loader and the context that a request (RequestBuilder) is built from.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
