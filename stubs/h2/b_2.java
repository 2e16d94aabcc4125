// Stand-in for the image-loading library's entry object (obfuscated name h2.b_2): b(Context)
// gives it, and its field h hands out request managers (h2.i_2) for a context.
package h2;

import android.content.Context;

public class b_2 {
    public final Managers h = new Managers();

    public static b_2 b(Context context) {
        return new b_2();
    }

    public class Managers {
        public i_2 b(Context context) {
            return new i_2(b_2.this, context);
        }
    }
}
