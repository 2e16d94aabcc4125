// Stand-in for the image-loading library's entry object (Glide): get(Context) gives it, and its
// retriever hands out request managers for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    /**
     * New each call; Glide keeps one.
     */
    public static Glide get(Context context) {
        return new Glide();
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    public class RequestManagerRetriever {
        public RequestManager get(Context context) {
            return new RequestManager(Glide.this, context);
        }
    }
}
