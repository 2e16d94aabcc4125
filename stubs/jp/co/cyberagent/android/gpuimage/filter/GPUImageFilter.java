// Stand-in for the GPUImage library's base image filter (GPUImageFilter). No GPU renderer is
// rebuilt: a filter here is only a value the views keep.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
