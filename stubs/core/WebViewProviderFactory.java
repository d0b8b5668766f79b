// Stands in for the webkit library's WebView provider factory contract.
package core;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Lacks the real factory's tracing and proxy controller getters.
 */
public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView view);
    StaticsBoundaryInterface getStatics();
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
    String[] getSupportedFeatures();
}
