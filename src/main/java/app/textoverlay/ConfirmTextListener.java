/*
 * Builds a text sticker from the dialog's input when the confirm view is clicked, adds it to the
 * activity's sticker view and closes the dialog. It takes the color that ChooseColorListener
 * stored on the activity and the typeface that FontSelectListener set on the edit text. It then
 * fits the text into the sticker's box by shrinking the font size and, at the smallest size,
 * cutting the last visible line with an ellipsis.
 */
package app.textoverlay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.xiaopo.flying.sticker.TextSticker;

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
        // A color of 0 counts as unset and becomes red, so a picked fully transparent black is
        // replaced too.
        if (activity.textColor == 0) {
            activity.textColor = Color.RED;
        }
        // Empty input falls back to a placeholder, so the sticker never gets empty text.
        activity.stickerText = textInput.getText().toString();
        if (activity.stickerText.length() == 0)
            activity.stickerText = "hello";
        TextSticker sticker = new TextSticker(activity);
        sticker.text = activity.stickerText;
        sticker.textPaint.setColor(activity.textColor);
        Typeface tf = textInput.getTypeface();
        sticker.textPaint.setTypeface(tf);
        sticker.alignment = Layout.Alignment.ALIGN_CENTER;
        float textSize;
        int textHeight;
        int textWidth;
        // When the box has zero height or width, or the largest size is not positive, the fitting
        // block is skipped and the sticker is added without a text size or layout set here.
        textHeight = sticker.textRect.height();
        textWidth = sticker.textRect.width();
        // Shrink the text until it fits the box; if it still overflows at the minimum size, ellipsize the last visible line
        if (sticker.text != null && sticker.text.length() > 0 && textHeight > 0 && textWidth > 0 && !(sticker.maxTextSizePixels <= 0)) {
            textSize = sticker.maxTextSizePixels;
            int textHeightAtSize = sticker.getTextHeightPixels(sticker.text, textWidth, textSize);
            while (textHeightAtSize > textHeight) {
                // The loop stops at sticker.minTextSizePixels even if the text still overflows.
                if (!(textSize > sticker.minTextSizePixels)) {
                    break;
                }
                // Steps down by 2 and clamps at minTextSizePixels. With 25 as the largest size and 12
                // as the smallest, the sizes run 25, 23, ..., 13, 12.
                textSize = Math.max(textSize - 2, sticker.minTextSizePixels);
                textHeightAtSize = sticker.getTextHeightPixels(sticker.text, textWidth, textSize);
            }
            if (textSize == sticker.minTextSizePixels && textHeightAtSize > textHeight) {

                TextPaint textPaint = new TextPaint(sticker.textPaint);
                textPaint.setTextSize(textSize);
                StaticLayout layout = new StaticLayout(sticker.text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, sticker.lineSpacingMultiplier, 0, false);

                // getLineForVertical gives the line under the box's bottom edge, which is cut off,
                // so the line before it is the last one fully shown; -1 skips the ellipsis when
                // even the first line is cut.
                int lastLine = layout.getLineCount() > 0 ? layout.getLineForVertical(textHeight) - 1 : -1;

                if (lastLine >= 0) {
                    int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = textPaint.measureText("\u2026");

                    // Each pass drops one character, but the width is measured up to end plus one,
                    // so the kept text [0, end) is one character shorter than the last width
                    // measured.
                    while (textWidth < lineWidth + ellipseWidth) {
                        lineWidth = textPaint.measureText(sticker.text.subSequence(start, --end + 1).toString());
                    }
                    sticker.text = sticker.text.subSequence(0, end) + "\u2026";
                }
            }
            sticker.textPaint.setTextSize(textSize);
            // The final layout uses the sticker's centered alignment and includes font padding,
            // unlike the left-aligned layout used for measuring.
            sticker.staticLayout = new StaticLayout(sticker.text, sticker.textPaint, sticker.textRect.width(), sticker.alignment, sticker.lineSpacingMultiplier, 0, true);

        }
        activity.stickerView.addSticker(sticker);
        dialog.dismiss();
    }
}
