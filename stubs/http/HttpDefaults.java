// Stands in for an image loader's HTTP defaults.
package http;

import okhttp3.Headers;

public final class HttpDefaults {
    public static final Headers EMPTY_HEADERS = Headers.of();
}
