// Stand-in for the WebView plugin's client: each event, with its arguments in order, is kept by the client
// for the Dart side.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebViewClientProxyApi {
  public static class WebViewClientImpl {
    /**
     * Each event only lands in this list here, whereas the plugin's real client forwards it to
     * Dart through its proxy API's callbacks.
     */
    public final List<List<Object>> events = new ArrayList<>();

    public static void onFormResubmission(WebViewClientImpl c, WebView v, Message dontResend, Message resend) {
      c.events.add(Arrays.asList("onFormResubmission", c, v, dontResend, resend));
    }

    public static void onReceivedSslError(WebViewClientImpl c, WebView v, SslErrorHandler handler, SslError error) {
      c.events.add(Arrays.asList("onReceivedSslError", c, v, handler, error));
    }

    public static void onReceivedError(WebViewClientImpl c, WebView v, WebResourceRequest request, WebResourceError error) {
      c.events.add(Arrays.asList("onReceivedError", c, v, request, error));
    }

    public static void onReceivedHttpError(WebViewClientImpl c, WebView v, WebResourceRequest request, WebResourceResponse response) {
      c.events.add(Arrays.asList("onReceivedHttpError", c, v, request, response));
    }

    public static void onReceivedLoginRequest(WebViewClientImpl c, WebView v, String realm, String account, String args) {
      c.events.add(Arrays.asList("onReceivedLoginRequest", c, v, realm, account, args));
    }

    public static void onReceivedHttpAuthRequest(WebViewClientImpl c, WebView v, HttpAuthHandler handler, String host, String realm) {
      c.events.add(Arrays.asList("onReceivedHttpAuthRequest", c, v, handler, host, realm));
    }
  }
}
