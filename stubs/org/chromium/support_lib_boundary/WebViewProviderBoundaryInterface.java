// Stands in for the WebView support boundary interface of the same name.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
