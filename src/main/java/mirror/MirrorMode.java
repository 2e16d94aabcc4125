/*
 * Holds the geometry of one mirror layout as plain public fields: a source rectangle kept both as
 * floats and as a rounded integer Rect, first to fourth target rectangles, second to fourth
 * matrices, plus pieceCount, touchMode and bounds. Two constructors fill it, and the shorter one
 * sets only two targets and one matrix. Fields are stored by reference, not copied, so changes a
 * caller makes to a passed RectF or Matrix show through here.
 */
package mirror;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class MirrorMode {

    public int touchMode;
    public int pieceCount;
    public RectF secondTarget;
    public RectF firstTarget;
    public RectF sourceRectF;
    public RectF fourthTarget;
    public RectF thirdTarget;
    /**
     * Allocated with the field so that each constructor has a target to round into.
     */
    public Rect sourceRect = new Rect();
    public Matrix secondMatrix;
    public Matrix thirdMatrix;
    public Matrix fourthMatrix;
    public RectF bounds;

    public MirrorMode(int pieceCount, RectF sourceRectF, RectF firstTarget, RectF secondTarget, RectF thirdTarget, RectF fourthTarget, Matrix secondMatrix, Matrix thirdMatrix, Matrix fourthMatrix, int touchMode, RectF bounds) {
        this.pieceCount = pieceCount;
        this.sourceRectF = sourceRectF;
        // sourceRect is rounded from sourceRectF only once, here. For example, (0.4, 1.6, 10.5, 20.2)
        // becomes (0, 2, 11, 20). Later changes to sourceRectF do not update sourceRect.
        this.sourceRectF.round(this.sourceRect);
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
        this.thirdTarget = thirdTarget;
        this.fourthTarget = fourthTarget;
        this.secondMatrix = secondMatrix;
        this.thirdMatrix = thirdMatrix;
        this.fourthMatrix = fourthMatrix;
        this.touchMode = touchMode;
        this.bounds = bounds;
    }

    /**
     * This form leaves thirdTarget, fourthTarget, thirdMatrix and fourthMatrix null. sourceRectF
     * must not be null in either constructor.
     */
    public MirrorMode(int pieceCount, RectF sourceRectF, RectF firstTarget, RectF secondTarget, Matrix matrix, int touchMode, RectF bounds) {
        this.pieceCount = pieceCount;
        this.sourceRectF = sourceRectF;
        this.sourceRectF.round(this.sourceRect);
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
        // The single matrix is stored as secondMatrix.
        this.secondMatrix = matrix;
        this.touchMode = touchMode;
        this.bounds = bounds;
    }
}
