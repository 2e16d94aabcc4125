// Stand-in for the image-loading library's request builder (obfuscated name h2.h_2): A(Uri) names
// the file, z(ImageView) decodes it and shows it at once (no caching, no background thread).
package h2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public class h_2 {
    public Uri uri;

    public h_2(b_2 loader, i_2 manager, Class<?> resourceClass, Context context) {
    }

    public h_2 A(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void z(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
