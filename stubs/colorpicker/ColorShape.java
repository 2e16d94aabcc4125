// Stand-in for the colour-picker library's wheel shape types (only the one the app names).
package colorpicker;

public class ColorShape {
    public enum ShapeType {
        FLOWER
    }
}
