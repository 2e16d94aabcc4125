// Stand-in for the colour-picker library's dialog builder. The dialog is a plain AlertDialog
// showing density x density swatches: a first row of greys from white to black, then one column
// per hue (density hues round the wheel), darker row by row. A tap picks a swatch.
package colorbuilder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import colorpicker.ColorChangeListener;
import colorrenderer.ColorRenderer;

public class ColorPickerDialogBuilder {
    public final Context context;
    public String title;
    public ColorRenderer renderer;
    public int density = 8;
    public final List<ColorChangeListener> changeListeners = new ArrayList<>();
    public CharSequence positiveText, negativeText;
    public DialogInterface.OnClickListener positiveListener, negativeListener;
    /** The swatch views of the last built dialog, row by row; each one's tag is its colour. */
    public final List<View> swatches = new ArrayList<>();
    /** The last tapped colour (white until a swatch is tapped). */
    public int selectedColor = Color.WHITE;

    public ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public ColorPickerDialogBuilder setDensity(int density) {
        this.density = Math.max(2, density);
        return this;
    }

    public ColorPickerDialogBuilder addColorChangeListener(ColorChangeListener listener) {
        changeListeners.add(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        int side = (int) (28 * context.getResources().getDisplayMetrics().density);
        swatches.clear();
        for (int row = 0; row < density; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < density; col++) {
                int color = row == 0
                        ? Color.HSVToColor(new float[]{0, 0, 1f - col / (density - 1f)})
                        : Color.HSVToColor(new float[]{360f * col / density, 1f, 1f - (row - 1f) / density});
                line.addView(swatch(color), new LinearLayout.LayoutParams(0, side, 1));
            }
            grid.addView(line);
        }
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(grid)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    private View swatch(final int color) {
        final View view = new View(context);
        final GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        view.setBackground(background);
        view.setTag(color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (View other : swatches) {
                    ((GradientDrawable) other.getBackground()).setStroke(0, 0);
                }
                background.setStroke(4, Color.GRAY);
                selectedColor = color;
                for (ColorChangeListener listener : changeListeners) {
                    listener.onColorChanged(color);
                }
            }
        });
        swatches.add(view);
        return view;
    }
}
