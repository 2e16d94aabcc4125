package app.textoverlay;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageTransform {

    public int flags;
    public int layerId;
    public RectF endRect;
    public RectF startRect;
    public RectF sourceRect;
    public RectF lastRect;
    public RectF midRect;
    public Rect bounds = new Rect();
    public Matrix A;
    public Matrix B;
    public Matrix C;
    public RectF clipRect;

    public ImageTransform(int layerId, RectF sourceRect, RectF startRect, RectF endRect, RectF midRect, RectF lastRect, Matrix A, Matrix B, Matrix C, int flags, RectF clipRect) {
        this.layerId = layerId;
        this.sourceRect = sourceRect;
        // Bounds are rounded from sourceRect only once, here. For example, (0.4, 1.6, 10.5, 20.2)
        // becomes (0, 2, 11, 20). Later changes to sourceRect do not update bounds.
        this.sourceRect.round(this.bounds);
        this.startRect = startRect;
        this.endRect = endRect;
        this.midRect = midRect;
        this.lastRect = lastRect;
        this.A = A;
        this.B = B;
        this.C = C;
        this.flags = flags;
        this.clipRect = clipRect;
    }

    /**
     * This form leaves midRect, lastRect, B and C null. sourceRect must not be null in either
     * constructor.
     */
    public ImageTransform(int layerId, RectF sourceRect, RectF startRect, RectF endRect, Matrix matrix, int flags, RectF clipRect) {
        this.layerId = layerId;
        this.sourceRect = sourceRect;
        this.sourceRect.round(this.bounds);
        this.startRect = startRect;
        this.endRect = endRect;
        this.A = matrix;
        this.flags = flags;
        this.clipRect = clipRect;
    }
}
