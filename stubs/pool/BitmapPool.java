// Stands in for an image loader's bitmap pool: reuses a pooled bitmap of the same size and config.
package pool;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class BitmapPool {
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public Bitmap get(int width, int height, Bitmap.Config config) {
        for (Bitmap b : bitmaps) {
            if (b.getWidth() == width && b.getHeight() == height && b.getConfig() == config) {
                bitmaps.remove(b);
                b.eraseColor(Color.TRANSPARENT);
                return b;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }
}
