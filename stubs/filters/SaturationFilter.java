// Stand-in for the GPUImage library's saturation filter; keeps its value, renders no GPU effect.
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class SaturationFilter extends GPUImageFilter {
    public float value;

    public void setValue(float value) {
        this.value = value;
    }
}
