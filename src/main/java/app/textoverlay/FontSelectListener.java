/*
 * Loads a typeface from the fontfile folder in the app's assets, using the name the font adapter
 * reports, and applies it to the edit text. Typeface.createFromAsset throws if no asset has that
 * name.
 */
package app.textoverlay;

import android.graphics.Typeface;
import android.widget.EditText;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

import adapters.FontAdapter;

public class FontSelectListener implements FontAdapter.OnFontSelectedListener {
    public final DecoreActivity activity;
    public final EditText editText;

    public FontSelectListener(DecoreActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onFontSelected(String fontName) {
        // ConfirmTextListener reads the typeface back from the edit text for the text sticker.
        editText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fontfile/" + fontName));
    }
}
