// Stand-in for the sticker library's text sticker (obfuscated name t8.i_2): text q laid out as o
// with paint m inside the fixed box l, at a size between s (smallest) and r (largest).
package t8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.xiaopo.flying.sticker.Sticker;

public class i_2 extends Sticker {
    public String q;
    public final TextPaint m = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment p = Layout.Alignment.ALIGN_CENTER;
    public final Rect l = new Rect(0, 0, 400, 200);
    public float r = 64;
    public float s = 12;
    public float t = 1.0f;
    public StaticLayout o;

    public i_2(Context context) {
        m.setTextSize(r);
    }

    /** Height of text laid out at the given width and text size. */
    public int k(CharSequence text, int width, float textSize) {
        TextPaint paint = new TextPaint(m);
        paint.setTextSize(textSize);
        return new StaticLayout(text, paint, width, p, t, 0, true).getHeight();
    }

    @Override
    public int getWidth() {
        return l.width();
    }

    @Override
    public int getHeight() {
        return l.height();
    }

    /** Draws the layout centred vertically in the box (laying q out first if no one has). */
    @Override
    public void draw(Canvas canvas) {
        if (o == null && q != null) {
            o = new StaticLayout(q, m, l.width(), p, t, 0, true);
        }
        if (o == null) {
            return;
        }
        canvas.save();
        canvas.translate(0, (l.height() - o.getHeight()) / 2f);
        o.draw(canvas);
        canvas.restore();
    }
}
