// Stand-in for the colour-picker library's OK-button glue: hands the builder's last picked colour
// to a ColorSelectListener.
package colorbuilder;

import android.content.DialogInterface;

public class ColorOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorSelectListener listener;

    public ColorOkListener(ColorPickerDialogBuilder builder, ColorSelectListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(dialog, builder.selectedColor, new Integer[]{builder.selectedColor});
    }
}
