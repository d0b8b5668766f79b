// Stands in for an image loader's size computation. scale 0 fills the target, 1 fits inside it.
package decode;

import size.PixelSize;
import size.Size;

public final class SizeResolver {
    public static PixelSize computePixelSize(int srcWidth, int srcHeight, Size dst, int scale) {
        if (!(dst instanceof PixelSize)) return new PixelSize(srcWidth, srcHeight);
        PixelSize p = (PixelSize) dst;
        double w = (double) p.getWidth() / srcWidth, h = (double) p.getHeight() / srcHeight;
        double m = scale == 0 ? Math.max(w, h) : Math.min(w, h);
        return new PixelSize((int) Math.round(m * srcWidth), (int) Math.round(m * srcHeight));
    }
}
