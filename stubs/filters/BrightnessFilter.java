// Stand-in for the GPUImage library's brightness filter; keeps its value, renders no GPU effect.
package filters;

import v8.c_2;

public class BrightnessFilter extends c_2 {
    public float value;

    public void setValue(float value) {
        this.value = value;
    }
}
