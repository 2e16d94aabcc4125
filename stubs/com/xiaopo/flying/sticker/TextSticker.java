// Stand-in for the sticker library's text sticker (TextSticker): text laid out as staticLayout
// with textPaint inside the fixed box textRect, at a size between minTextSizePixels and
// maxTextSizePixels.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    public String text;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public final Rect textRect = new Rect(0, 0, 400, 200);
    public float maxTextSizePixels = 64;
    public float minTextSizePixels = 12;
    public float lineSpacingMultiplier = 1.0f;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        textPaint.setTextSize(maxTextSizePixels);
    }

    /** Height of text laid out at the given width and text size. */
    public int getTextHeightPixels(CharSequence text, int width, float textSize) {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSize);
        return new StaticLayout(text, paint, width, alignment, lineSpacingMultiplier, 0, true).getHeight();
    }

    @Override
    public int getWidth() {
        return textRect.width();
    }

    @Override
    public int getHeight() {
        return textRect.height();
    }

    /** Draws the layout centred vertically in the box (laying text out first if no one has). */
    @Override
    public void draw(Canvas canvas) {
        if (staticLayout == null && text != null) {
            staticLayout = new StaticLayout(text, textPaint, textRect.width(), alignment, lineSpacingMultiplier, 0, true);
        }
        if (staticLayout == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, (textRect.height() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
