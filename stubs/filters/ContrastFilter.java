// Stand-in for the GPUImage library's contrast filter; keeps its value, renders no GPU effect.
package filters;

import v8.c_2;

public class ContrastFilter extends c_2 {
    public float value;

    public void setValue(float value) {
        this.value = value;
    }
}
