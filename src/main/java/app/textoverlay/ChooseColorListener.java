package app.textoverlay;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import ixlabex.photoeditor.mirrreffect.DecoreActivity;

/**
 * Opens a color chooser and applies the picked color to the edit text.
 */
public class ChooseColorListener implements View.OnClickListener {
    public final EditText textView;
    public final DecoreActivity activity;

    public ChooseColorListener(DecoreActivity activity, EditText textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        k3.c_2 builder = new k3.c_2(activity);
        builder.a.a.d = "Choose color";
        l3.c_2 renderer = j3.f_2.g(j3.c_2.b_2.FLOWER);
        builder.c.setRenderer(renderer);
        builder.c.setDensity(8);
        j3.e_2 listener = new j3.e_2() {
            @Override
            public void a(int color) {
                textView.setTextColor(color);
            }
        };
        builder.c.t.add(listener);
        k3.a_2 actionListener = new k3.a_2() {
            @Override
            public void a(DialogInterface dialogInterface, int i, Integer[] integers) {
                // The picked color is kept in currentTab, which ConfirmTextListener reads as the
                // sticker's text color.
                activity.currentTab = i;
                textView.setTextColor(i);
            }
        };
        k3.b_2 positiveListener = new k3.b_2(builder, actionListener);
        builder.a.a.g = "ok";
        builder.a.a.h = positiveListener;
        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        builder.a.a.i = "cancel";
        // The cancel handler does nothing, so the text keeps whatever color it had last.
        builder.a.a.j = listener1;
        builder.a().show();
    }
}
