// Stands in for the outside library's dialog that MainActivity's exit prompt uses (obfuscated as
// s5.d_2): a plain Dialog with the given theme.
package s5;

import android.app.Dialog;
import android.content.Context;

public class d_2 extends Dialog {

    public d_2(Context context, int theme) {
        super(context, theme);
    }
}
