// Stands in for AndroidX AppCompat's androidx.appcompat.app.AlertDialog (and its Builder): the
// platform alert dialog, filled from the builder's AlertParams.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

/**
 * Extends the framework's android.app.AlertDialog here, whereas AppCompat's AlertDialog extends
 * AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;
        private final int themeResId;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        /** A button runs its listener (none is allowed) and then closes the dialog. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            if (P.mTitle != null) {
                dialog.setTitle(P.mTitle);
            }
            if (P.mMessage != null) {
                dialog.setMessage(P.mMessage);
            }
            if (P.mView != null) {
                dialog.setView(P.mView);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
