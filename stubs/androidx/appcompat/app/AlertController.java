// Stands in for AndroidX AppCompat's androidx.appcompat.app.AlertController: only the AlertParams
// holder that AlertDialog.Builder exposes as P.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** What the dialog shows; AlertDialog.Builder.create() copies it into the dialog. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public View mView;
    }
}
