/*
 * Packs one of several deferred calls into four untyped slots plus a key string and a kind tag,
 * picked by which constructor is used, and replays it when run. Kinds 0 and 1 forward to
 * PLog.logThis, 2 to Google sign-in auth recovery, and 3 and 4 to the WebView client's login and
 * HTTP-auth callbacks. Kind 5, set only by the URL constructor, reaches the else branch: it
 * fetches a JSON object, stores the string found under the key into a caller-owned ObjectRef, then
 * signals a Condition under the caller's lock so a waiting thread can resume. Each constructor
 * writes its arguments into the slots in a different order, so run() must read each kind's slots
 * in exactly that order.
 */
package app.callbacks

import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import app.auth.OpenIdKeyProvider
import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.models.LogLevel
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DeferredTask :
    Runnable {
    /**
     * Holds the first string each call needs: the email for kind 2, the host for kind 4, the realm
     * for kind 3, the class name for logging, and the JSON key to look up for kind 5.
     */
    private var kid: String? = null

    private var firstArg: Any? = null

    private var secondArg: Any? = null

    private var thirdArg: Any? = null

    private var fourthArg: Any? = null

    /**
     * Selects the branch in run(). Constructors fix 2, 3, 4 and 5, while the logging constructor
     * stores the caller's value, where 0 or 1 picks the logThis overload.
     */
    private var kind = 0

    constructor(
        delegate: GoogleSignInPlugin.Delegate?,
        shouldRecover: Boolean?,
        result: Messages.Result<String>?,
        authException: UserRecoverableAuthException?,
        email: String?,
    ) {
        kid = email
        firstArg = delegate
        secondArg = shouldRecover
        thirdArg = result
        fourthArg = authException
        kind = 2
    }

    constructor(
        client: WebViewClientProxyApi.WebViewClientImpl?,
        webView: WebView?,
        httpAuthHandler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        // The host goes to kid and the realm to firstArg, so run() passes handler, host, realm in
        // the order onReceivedHttpAuthRequest expects.
        kid = host
        firstArg = realm
        secondArg = client
        thirdArg = webView
        fourthArg = httpAuthHandler
        kind = 4
    }

    constructor(
        client: WebViewClientProxyApi.WebViewClientImpl?,
        webView: WebView?,
        realm: String?,
        account: String?,
        args: String?,
    ) {
        // Unlike kind 4, the client and WebView sit in thirdArg and fourthArg here, and run()
        // hands kid, firstArg and secondArg on as realm, account and args.
        kid = realm
        firstArg = account
        secondArg = args
        thirdArg = client
        fourthArg = webView
        kind = 3
    }

    constructor(
        className: String?,
        functionName: String?,
        text: String?,
        level: LogLevel?,
        error: Throwable?,
        kind: Int,
    ) {
        kid = className
        firstArg = functionName
        secondArg = text
        thirdArg = level
        fourthArg = error
        this.kind = kind
    }

    /**
     * The caller keeps result, the lock and the condition; this task only writes result.element
     * and then signals, so the caller must wait on the condition to see the value.
     */
    constructor(
        url: URL?,
        result: Ref.ObjectRef<String>,
        keyId: String?,
        reentrantLock: ReentrantLock?,
        condition: Condition?,
    ) {
        kid = keyId
        firstArg = url
        secondArg = result
        thirdArg = reentrantLock
        fourthArg = condition
        kind = 5
    }

    override fun run() {
        when (kind) {
            // Kinds 0 and 1 differ only in casting the error to Throwable or Exception, which
            // selects a different logThis overload.
            0 -> PLog.logThis(kid, firstArg as String?, secondArg as String?, thirdArg as LogLevel?, fourthArg as Throwable?)
            1 -> PLog.logThis(kid, firstArg as String?, secondArg as String?, thirdArg as LogLevel?, fourthArg as Exception?)
            2 ->
                @Suppress("UNCHECKED_CAST")
                GoogleSignInPlugin.Delegate.recoverAuth(
                    firstArg as GoogleSignInPlugin.Delegate?,
                    secondArg as Boolean?,
                    thirdArg as Messages.Result<String>?,
                    fourthArg as UserRecoverableAuthException?,
                    kid,
                )

            3 ->
                WebViewClientProxyApi.WebViewClientImpl.onReceivedLoginRequest(
                    thirdArg as WebViewClientProxyApi.WebViewClientImpl?,
                    fourthArg as WebView?,
                    kid,
                    firstArg as String?,
                    secondArg as String?,
                )

            4 ->
                WebViewClientProxyApi.WebViewClientImpl.onReceivedHttpAuthRequest(
                    secondArg as WebViewClientProxyApi.WebViewClientImpl?,
                    thirdArg as WebView?,
                    fourthArg as HttpAuthHandler?,
                    kid,
                    firstArg as String?,
                )

            else -> {
                val url = firstArg as URL
                @Suppress("UNCHECKED_CAST")
                val result = secondArg as Ref.ObjectRef<String>
                val lock = thirdArg as Lock
                val condition = fourthArg as Condition
                // The connection is wrapped by Firebase Performance instrumentation so the request
                // is traced; the cast assumes the URL opens an HTTP or HTTPS connection.
                val httpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    try {
                        val inputStream = httpURLConnection.inputStream
                        val charset: Charset = Charsets.UTF_8
                        val inputStreamReader = InputStreamReader(inputStream, charset)
                        val bufferedReader = BufferedReader(inputStreamReader, 8192)
                        // The whole body is read into memory and must parse as a single JSON
                        // object.
                        val s = bufferedReader.readText()
                        httpURLConnection.inputStream.close()
                        // optString yields an empty string when the key is absent, so for a body
                        // {"k1":"v"} the key "k1" gives "v" and any other key gives "" rather than
                        // leaving the old value.
                        result.element = JSONObject(s).optString(kid)
                    } catch (e: Exception) {
                        // Any failure is logged at debug level and swallowed, leaving
                        // result.element unchanged.
                        Log.d(OpenIdKeyProvider::class.java.name, e.message ?: "Error getting public key")
                    }
                } finally {
                    // Signalling sits in finally, so once the connection exists a read or parse
                    // failure still wakes the waiter; signal() requires holding the lock and wakes
                    // at most one waiting thread.
                    httpURLConnection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
