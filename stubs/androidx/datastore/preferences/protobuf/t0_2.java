// Stands in for the datastore library's (shrunk) I/O utilities.
package androidx.datastore.preferences.protobuf;

import java.io.Closeable;
import java.io.IOException;

public final class t0_2 {
    public static void d(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
