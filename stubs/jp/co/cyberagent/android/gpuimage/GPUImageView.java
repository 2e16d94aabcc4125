// Stand-in for the GPUImage library's GPUImageView. No GPU renderer is rebuilt: a plain ImageView
// that shows the picture and keeps the filter in its GpuBitmapProvider.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import filters.GpuBitmapProvider;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    public final GpuBitmapProvider gpuImage;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GpuBitmapProvider(context);
    }

    /** Decodes the file the Uri names and shows it; an unreadable file shows nothing. */
    public void setImage(Uri uri) {
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        gpuImage.setImage(bitmap);
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
    }

    public GpuBitmapProvider getGPUImage() {
        return gpuImage;
    }
}
