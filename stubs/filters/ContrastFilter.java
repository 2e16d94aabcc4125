// Stand-in for the GPUImage library's contrast filter; keeps its value, renders no GPU effect.
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ContrastFilter extends GPUImageFilter {
    public float value;

    public void setValue(float value) {
        this.value = value;
    }
}
