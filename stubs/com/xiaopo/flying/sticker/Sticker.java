// Stand-in for the sticker library's Sticker (com.xiaopo.flying.sticker): something of a given
// size that draws itself from (0,0); StickerView places and scales it.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

public abstract class Sticker {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);
}
