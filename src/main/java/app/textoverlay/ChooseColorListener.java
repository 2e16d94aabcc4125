/*
 * Opens a flower-shaped color picker when clicked and applies colors to the given edit text. Every
 * color change in the picker previews on the text at once, while the ok button also records the
 * picked color on the activity. The cancel handler is empty, so a color that was previewed and
 * then cancelled stays on the text while activity.textColor keeps its earlier value.
 */
package app.textoverlay;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import colorbuilder.ColorOkListener;
import colorbuilder.ColorPickerDialogBuilder;
import colorbuilder.ColorSelectListener;
import colorpicker.ColorChangeListener;
import colorpicker.ColorRenderers;
import colorpicker.ColorShape;
import colorrenderer.ColorRenderer;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

public class ChooseColorListener implements View.OnClickListener {
    public final EditText textView;
    public final DecoreActivity activity;

    public ChooseColorListener(DecoreActivity activity, EditText textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(activity);
        builder.setTitle("Choose color");
        ColorRenderer renderer = ColorRenderers.getRenderer(ColorShape.ShapeType.FLOWER);
        builder.setRenderer(renderer);
        builder.setDensity(8);
        // Fires as the user moves through the picker, before any choice is confirmed, and only
        // changes the text's color.
        ColorChangeListener listener = new ColorChangeListener() {
            @Override
            public void onColorChanged(int color) {
                textView.setTextColor(color);
            }
        };
        builder.addColorChangeListener(listener);
        ColorSelectListener actionListener = new ColorSelectListener() {
            @Override
            public void onColorSelected(DialogInterface dialogInterface, int i, Integer[] integers) {
                // The picked color is kept in textColor, which ConfirmTextListener reads as the
                // sticker's text color.
                activity.textColor = i;
                textView.setTextColor(i);
            }
        };
        // The ok button goes through ColorOkListener, which is given both the builder and the
        // select listener above.
        ColorOkListener positiveListener = new ColorOkListener(builder, actionListener);
        builder.setPositiveButton("ok", positiveListener);
        // Left empty, so cancelling undoes neither the previewed text color nor any earlier stored
        // choice.
        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        builder.setNegativeButton("cancel", listener1);
        builder.build().show();
    }
}
