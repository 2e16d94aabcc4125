// Stand-in for the sticker library's StickerView: a view that draws the stickers it holds, each
// centred and scaled so its longer side is half the view's shorter side. No dragging or zooming.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {
    /** Kept for the app to toggle; this stand-in draws no selection frame, so it changes nothing. */
    public boolean A;
    /** The stickers in the order added (drawn in that order). */
    public final List<Sticker> stickers = new ArrayList<>();

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            int w = sticker.getWidth();
            int h = sticker.getHeight();
            float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h);
            canvas.save();
            canvas.translate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
            canvas.scale(scale, scale);
            sticker.draw(canvas);
            canvas.restore();
        }
    }
}
