// Stand-in for the colour-picker library's colour-change listener: told each colour tapped.
package colorpicker;

public interface ColorChangeListener {
    void onColorChanged(int color);
}
