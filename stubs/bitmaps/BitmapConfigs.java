// Stands in for an image loader's bitmap config helper.
package bitmaps;

import android.graphics.Bitmap;

public final class BitmapConfigs {
    public static boolean isHardware(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }
}
