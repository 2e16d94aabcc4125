// Stand-in for the colour-picker library's OK listener: gets the last picked colour.
package colorbuilder;

import android.content.DialogInterface;

public interface ColorSelectListener {
    void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
