package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

/**
 * Static helpers for decoding bitmaps to a bounded size and for turning them upright.
 */
public class BitmapUtils {

    /**
     * Decodes the file at the largest power-of-two sample size that keeps both sides at least the
     * requested size. For example, a photo 3000 high and 4000 wide, requested at a height of 1280
     * and a width of 720, is sampled by 2 (1500 by 2000); by 4 it would be too low.
     */
    public static Bitmap decodeSampled(File file, int reqHeight, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outHeight and
        // outWidth.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Both sides must stay at or above the request. Parameter order is height, then width;
        // ImageGridAdapter passes a square, so the order does not matter there.
        while (options.outHeight / (sampleSize * 2) >= reqHeight && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // An unreadable file leaves the sizes negative, so the sample size stays 1 and this call
        // returns null.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Turns the picture upright for EXIF orientations 3, 6 and 8 (180, 90 and 270 degrees); any
     * other value returns the bitmap unchanged.
     */
    public static Bitmap rotateByExif(Bitmap bitmap, int orientation) {
        int degrees;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270;
        } else {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 degrees the width and height swap in the new bitmap. The input bitmap is
        // not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
