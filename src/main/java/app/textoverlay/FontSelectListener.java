package app.textoverlay;

import android.widget.EditText;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

import adapter.FontAdapter;

/**
 * Font selection listener that keeps the edit text it works on.
 */
public class FontSelectListener implements FontAdapter.OnFontSelectedListener {
    public final EditText editText;

    public FontSelectListener(DecoreActivity activity, EditText editText) {
        this.editText = editText;
    }
}
