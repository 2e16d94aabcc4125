package app.textoverlay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

public class ConfirmTextListener implements View.OnClickListener {

    public final DecoreActivity activity;
    public final EditText textInput;
    public final AlertDialog dialog;

    public ConfirmTextListener(DecoreActivity activity, EditText textInput, AlertDialog dialog) {
        this.activity = activity;
        this.textInput = textInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Zero counts as no color chosen and becomes red, so a chosen color of exactly 0
        // (transparent black) also turns red.
        if (activity.currentTab == 0) {
            activity.currentTab = Color.RED;
        }
        activity.pendingPath = textInput.getText().toString();
        // Empty input is replaced so the sticker never holds empty text.
        if (activity.pendingPath.length() == 0)
            activity.pendingPath = "hello";
        t8.i_2 text = new t8.i_2(activity);
        text.q = activity.pendingPath;
        text.m.setColor(activity.currentTab);
        Typeface tf = textInput.getTypeface();
        text.m.setTypeface(tf);
        text.p = Layout.Alignment.ALIGN_CENTER;
        float textSize;
        int textHeight;
        int textWidth;
        textHeight = text.l.height();
        textWidth = text.l.width();
        // Shrink the text until it fits the box; if it still overflows at the minimum size, ellipsize the last visible line
        if (text.q != null && text.q.length() > 0 && textHeight > 0 && textWidth > 0 && !(text.r <= 0)) {
            textSize = text.r;
            int textSizeX = text.k(text.q, textWidth, textSize);
            while (textSizeX > textHeight) {
                // The loop stops at text.s even if the text still overflows.
                if (!(textSize > text.s)) {
                    break;
                }
                // Steps down by 2 and clamps at text.s. With r 25 and s 12 the sizes run 25, 23,
                // ..., 13, 12.
                textSize = Math.max(textSize - 2, text.s);
                textSizeX = text.k(text.q, textWidth, textSize);
            }
            if (textSize == text.s && textSizeX > textHeight) {

                TextPaint textPaint = new TextPaint(text.m);
                textPaint.setTextSize(textSize);
                StaticLayout layout = new StaticLayout(text.q, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, text.t, 0, false);

                // The line at y = textHeight is cut off, so the line above it is the last one
                // shown. If that is line 0, nothing is trimmed.
                int lastLine = layout.getLineCount() > 0 ? layout.getLineForVertical(textHeight) - 1 : -1;

                if (lastLine >= 0) {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = textPaint.measureText("\u2026");

                    while (textWidth < lineWidth + ellipseWidth) {
                        lineWidth = textPaint.measureText(text.q.subSequence(start, --end + 1).toString());
                    }
                    // All text after the trimmed line is dropped.
                    text.q = text.q.subSequence(0, end) + "\u2026";
                }
            }
            text.m.setTextSize(textSize);
            text.o = new StaticLayout(text.q, text.m, text.l.width(), text.p, text.t, 0, true);

        }
        // Runs even when the sizing block was skipped, as for a box of zero size.
        activity.stickerView.addSticker(text);
        dialog.dismiss();
    }
}
