// Stand-in for the colour-picker library's wheel renderer. The stand-in dialog shows the same
// swatch grid for every shape, so a renderer only records the shape it was asked for.
package colorrenderer;

import colorpicker.ColorShape;

public class ColorRenderer {
    public final ColorShape.ShapeType shape;

    public ColorRenderer(ColorShape.ShapeType shape) {
        this.shape = shape;
    }
}
