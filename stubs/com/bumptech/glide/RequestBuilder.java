// Stand-in for the image-loading library's request builder (Glide's RequestBuilder): load(Uri)
// names the file, into(ImageView) decodes it and shows it at once (no caching, no background
// thread).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public class RequestBuilder {
    public Uri uri;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
    }

    public RequestBuilder load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void into(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
