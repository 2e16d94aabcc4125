// Stand-in for the image-loading library's request manager (obfuscated name h2.i_2): holds the
// loader (c) and the context (d) that a request (h2.h_2) is built from.
package h2;

import android.content.Context;

public class i_2 {
    public final b_2 c;
    public final Context d;

    public i_2(b_2 loader, Context context) {
        this.c = loader;
        this.d = context;
    }
}
