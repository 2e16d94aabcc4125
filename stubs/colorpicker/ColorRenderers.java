// Stand-in for the colour-picker library's renderer factory.
package colorpicker;

import colorrenderer.ColorRenderer;

public class ColorRenderers {
    public static ColorRenderer getRenderer(ColorShape.ShapeType shape) {
        return new ColorRenderer(shape);
    }
}
