// Stand-in for the GPUImage library's off-screen renderer (the object GPUImageView.getGPUImage()
// returns). No GPU renderer is rebuilt: it keeps the picture and the filter it is given and hands
// back a plain copy of the picture. It touches no view, so it may be used off the UI thread.
package filters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GpuBitmapProvider {
    public volatile Bitmap image;
    public volatile GPUImageFilter filter;

    public GpuBitmapProvider(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** A copy of the picture at its own size, or null when no picture was set. */
    public Bitmap getBitmap() {
        Bitmap source = image;
        return source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
