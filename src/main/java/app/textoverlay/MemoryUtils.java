/*
 * Reads heap and native memory figures, logs them at error level and turns the memory still free
 * into a pixel size.
 */
package app.textoverlay;

import android.os.Debug;
import android.util.Log;

import util.StringUtils;

public class MemoryUtils {
    // Estimates the largest square image side that fits in the remaining memory, capped at 1080
    public static int getMaxImageSize() {
        double maxedSize = (double) (Runtime.getRuntime().maxMemory());
        double allocSize = (double) (Runtime.getRuntime().totalMemory());
        double nativeSize = (double) (Debug.getNativeHeapAllocatedSize());
        double usedSize = allocSize - (double) (Runtime.getRuntime().freeMemory());

        Log.e("heapAllocated", StringUtils.newBuilder(" ").append(Runtime.getRuntime().totalMemory()).toString());
        Log.e("nativeAllocated", " " + Debug.getNativeHeapAllocatedSize());
        Log.e("getNativeHeapFreeSize", " " + Debug.getNativeHeapFreeSize());
        Log.e("usedMemory", " " + usedSize);
        // Computed only for the log; it subtracts the whole allocated heap rather than the part in
        // use.
        double memSize = maxedSize - allocSize - nativeSize;
        Log.e("old free memory ", " " + memSize);
        // With 40,000,000 bytes free after heap and native use, 40,000,000 / 40 = 1,000,000 and
        // its square root gives 1000; if nothing is free, the root is NaN and the cast gives 0.
        int maxImgSize = (int) Math.sqrt(((maxedSize - usedSize - nativeSize) / 40));
        if (maxImgSize > 1080)
            maxImgSize = 1080;
        return maxImgSize;
    }
}
