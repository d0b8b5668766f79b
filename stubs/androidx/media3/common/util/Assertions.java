// Stands in for a media library's assertions: checkArgument.
package androidx.media3.common.util;

public final class Assertions {
    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
