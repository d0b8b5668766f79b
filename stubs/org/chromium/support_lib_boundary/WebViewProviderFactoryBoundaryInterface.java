// Stands in for the WebView support boundary: the provider factory as handlers.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView view);
    InvocationHandler getStatics();
    InvocationHandler getWebkitToCompatConverter();
    String[] getSupportedFeatures();
}
