/*
 * Wraps one role object per instance and forwards the implemented interfaces to it, with each
 * method casting target to the type its role needs. Each constructor fixes kind and builds or
 * stores that target, so a method only works on an instance built for the matching role; on any
 * other instance the cast throws. onSuccess and onFailure branch on kind to complete an emitter,
 * release a wake lock or drive a client's reconnect backoff. The segment-index methods ignore
 * target and describe one segment spanning the whole period. The two protobuf writers depend on
 * the stream constructor having registered this object as the stream's wrapper.
 */
package app.webview

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.ContentInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.work.impl.WorkDatabase_Impl
import ads.SessionService
import base.Component
import bitmaps.BitmapConfigs
import boundary.BoundaryProxies
import bridge.MessageHandler
import cache.BoundedMap
import com.bumptech.glide.GlideExperiments
import com.google.ads.interactivemedia.v3.internal.zzda
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.Internal
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.shaded.protobuf.Schema
import compat.ContentBuilder
import compat.ContentData
import core.PlatformContentInfo
import core.WebViewProviderFactory
import decode.SizeResolver
import enums.IntEnums
import events.EventsLogger
import functions.Invokable
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import js.JsMessage
import manifest.SegmentUri
import mqtt.ActionListener
import mqtt.AsyncClient
import mqtt.Token
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import ping.AlarmPinger
import pool.BitmapPool
import reactive.Emitter
import sdk.AppContextProvider
import sdk.AutoLogSettings
import sdk.KeyValueSerializer
import segment.SegmentIndex
import size.OriginalSize
import size.Size
import text.TextViewHelper
import timing.ScheduledTask
import tracking.AdSession
import web.LanguageResolver
import web.ServerSettings

// Shared implementation whose role is chosen by [kind]; [target] holds the object for that role.
open class TaskHolder : SegmentIndex, ContentBuilder, KeyValueSerializer, MessageHandler, WebViewProviderFactory,
    ActionListener, Component {
    /**
     * Fixed at construction; onSuccess and onFailure treat 18 and 26 specially and every other
     * value as the reconnecting-client case.
     */
    @JvmField
    val kind: Int

    /**
     * The kind-23 int constructor leaves this null; of the methods that cast it, only
     * getSegmentUrl casts to a nullable type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores any object under a caller-chosen kind, with no check that the object fits the role
     * the kind selects.
     */
    constructor(o: Any?, kind: Int) {
        this.kind = kind
        this.target = o
    }

    companion object {
        @JvmField
        var INSTANCE: TaskHolder? = null

        @JvmStatic
        fun getInstance(): TaskHolder {
            // Read once into a local so the null check and the return see the same value; this
            // throws until INSTANCE has been assigned.
            val instance = INSTANCE
            if (instance == null) {
                throw RuntimeException("Must run init(Application application) before an instance can be obtained")
            }
            return instance
        }
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    /**
     * Reports exactly one segment whatever the period length or current time, matching
     * getSegmentCount.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    override fun setLinkUri(uri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * Builds the platform ContentInfo and wraps it first in PlatformContentInfo, then in
     * ContentData.
     */
    override fun build(): ContentData {
        return ContentData(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * The single segment starts at 0 and lasts the whole period; for example, a 10000000 us period
     * gives segment 0 covering 0 to 10000000 us.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    /**
     * Delegates to the boundary factory in target and passes the returned object through
     * BoundaryProxies.castTo to get the typed interface; getStatics and getWebkitToCompatConverter
     * do the same for their objects.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryProxies.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun onMessage(message: JsMessage) {
        val service = target as SessionService
        val json = message.body()
        try {
            // The body must hold a string method and data.adSessionId. adSessionId is read before
            // the method is checked, so a message without it is rejected even when its method
            // would be ignored.
            val obj = JSONObject(json)
            val method = obj.getString("method")
            val adSessionId = obj.getJSONObject("data").getString("adSessionId")
            // startSession is forwarded to the service, and finishSession finishes and removes a
            // known session. Any other method is dropped, and finishing an unknown id does
            // nothing.
            if (method != "startSession") {
                if (method == "finishSession") {
                    val sessions = service.sessions as HashMap<Any?, Any?>
                    val session = sessions[adSessionId] as AdSession?
                    if (session != null) {
                        session.finish()
                        sessions.remove(adSessionId)
                    }
                }
                return
            }
            service.startSession(adSessionId)
        } catch (e: JSONException) {
            // Reached for malformed JSON or a missing method, data or adSessionId; the exception
            // is handed off here and not rethrown.
            zzda.a("Error parsing JS message in JavaScriptSessionService.", e)
        }
    }

    override fun onFailure(token: Token, exception: Throwable?) {
        // Kind 18 reports false to the emitter and kind 26 releases the pinger's wake lock. Any
        // other kind treats target as an AsyncClient whose reconnect attempt failed.
        when (kind) {
            18 -> {
                val emitter = target as Emitter
                // Emits and completes only while the subscriber is still attached, so a disposed
                // emitter receives nothing.
                if (!emitter.isDisposed()) {
                    emitter.onNext(false)
                    emitter.onComplete()
                }
            }
            26 -> {
                val pinger = target as AlarmPinger
                Log.d(
                    "AlarmPingSender",
                    "Failure. Release lock(" + (pinger.wakeLockTag as String) + "):" + System.currentTimeMillis()
                )
                (pinger.wakeLock as PowerManager.WakeLock).release()
            }
            else -> {
                (target as AsyncClient).log.fine("h9.h", "attemptReconnect", "502", arrayOf<Any?>(token.client.clientId))
                // reconnectDelay lives on AsyncClient, so the backoff carries across calls; for
                // example, 32000 becomes 64000, then 128000, and after that it no longer grows.
                val delay = AsyncClient.reconnectDelay
                // Double the reconnect delay until it reaches the maximum.
                if (delay < 128000) {
                    AsyncClient.reconnectDelay = delay * 2
                }
                val nextDelay = AsyncClient.reconnectDelay
                val methodName = "attemptReconnect" + ":rescheduleReconnectCycle"
                val client = target as AsyncClient
                val log = client.log
                log.fine("h9.h", methodName, "505", arrayOf<Any?>(client.clientId, AsyncClient.reconnectDelay.toString()))
                // Rescheduling runs under clientLock and only while automatic reconnect is
                // enabled, so a client that turned it off gets no further attempt.
                synchronized(AsyncClient.clientLock) {
                    val lockedClient = target as AsyncClient
                    if (lockedClient.connectOptions.automaticReconnect) {
                        val timer = lockedClient.reconnectTimer
                        // With a timer, a task is scheduled after the new delay. Without one, the
                        // delay is stored again and a fresh reconnect cycle is started for this
                        // client.
                        if (timer != null) {
                            timer.schedule(ScheduledTask(target as AsyncClient, 1), nextDelay.toLong())
                        } else {
                            AsyncClient.reconnectDelay = nextDelay
                            AsyncClient.startReconnectCycle(lockedClient)
                        }
                    }
                }
            }
        }
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryProxies.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryProxies.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Ignores segmentNum and returns the one stored SegmentUri, consistent with a single-segment
     * index; the result may be null.
     */
    override fun getSegmentUrl(segmentNum: Long): SegmentUri? {
        return target as SegmentUri?
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    override fun getSupportedFeatures(): Array<String> {
        // No proxy cast is applied here; the feature string array is returned as the factory gives
        // it.
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Appends key=value to the string list in target, URL-encoding only the value as UTF-8. For
     * example, key q and value a b give q=a+b, and the key is added as is.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun writeString(key: String, value: String) {
        (target as ArrayList<String>)
            .add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }

    fun accept(value: Any?) {
        (target as Invokable).invoke(value)
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    /**
     * Returns the drawable's own bitmap when it already fits; otherwise it draws the drawable into
     * a pooled bitmap of the resolved size.
     */
    fun scaleDrawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Int,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A hardware config is replaced by ARGB_8888 here and in the pool request. Reuse also
            // needs an inexact size to be allowed, OriginalSize, or a computed pixel size equal to
            // size.
            if (bitmap.config == (if (BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config) &&
                (allowInexactSize || size is OriginalSize ||
                    size == SizeResolver.computePixelSize(bitmap.width, bitmap.height, size, scale))
            ) {
                return bitmap
            }
        }
        // mutate() keeps the bounds changes below from reaching other drawables that share this
        // one's state.
        val mutableDrawable = drawable.mutate()
        val bitmapDrawable = mutableDrawable as? BitmapDrawable
        var width = bitmapDrawable?.bitmap?.width ?: mutableDrawable.intrinsicWidth
        val fallbackSize = 512
        // Non-positive dimensions, such as the -1 intrinsic size of a drawable with no natural
        // size, fall back to 512; for example, an intrinsic -1 by 200 resolves from 512 by 200.
        if (width <= 0) {
            width = fallbackSize
        }
        val height = bitmapDrawable?.bitmap?.height ?: mutableDrawable.intrinsicHeight
        val pixelSize = SizeResolver.computePixelSize(width, if (height > 0) height else fallbackSize, size, scale)
        val targetWidth = pixelSize.width
        val targetHeight = pixelSize.height
        val bitmap = (target as BitmapPool).get(
            targetWidth,
            targetHeight,
            if (BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config
        )
        val bounds: Rect = mutableDrawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        // Bounds are set to the full bitmap only for the draw and restored afterwards, so the
        // drawable's existing layout is kept.
        mutableDrawable.setBounds(0, 0, targetWidth, targetHeight)
        mutableDrawable.draw(Canvas(bitmap))
        mutableDrawable.setBounds(left, top, right, bottom)
        return bitmap
    }

    fun readLong(key: String): Long? {
        // A missing key yields 0L, so this nullable return is never null.
        return (target as SharedPreferences).getLong(key, 0L)
    }

    override fun onSuccess(token: Token) {
        // Mirrors onFailure: kind 18 emits true, kind 26 releases the wake lock, and other kinds
        // stop the client's reconnect cycle after a successful attempt.
        when (kind) {
            18 -> {
                val emitter = target as Emitter
                if (!emitter.isDisposed()) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
            26 -> {
                val pinger = target as AlarmPinger
                Log.d(
                    "AlarmPingSender",
                    "Success. Release lock(" + (pinger.wakeLockTag as String) + "):" + System.currentTimeMillis()
                )
                (pinger.wakeLock as PowerManager.WakeLock).release()
            }
            else -> {
                val client = target as AsyncClient
                client.log.fine("h9.h", "attemptReconnect", "501", arrayOf<Any?>(token.client.clientId))
                client.stopReconnectCycle()
            }
        }
    }

    fun logEvent(bundle: Bundle?, name: String?) {
        // While automatic logging is disabled, this does nothing and never casts target.
        if (AutoLogSettings.isEnabled()) {
            (target as EventsLogger).logImplicitly(bundle, name)
        }
    }

    override fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    @Throws(CodedOutputStream.OutOfSpaceException::class)
    fun writeGroup(fieldNumber: Int, value: Any, schema: Schema<Any>) {
        val stream = target as CodedOutputStream
        val message = value as MessageLite
        // Start-group and end-group wire types around the message.
        stream.writeTag(fieldNumber, 3)
        schema.writeTo(message, stream.wrapper)
        stream.writeTag(fieldNumber, 4)
    }

    @Throws(CodedOutputStream.OutOfSpaceException::class)
    fun writeMessage(fieldNumber: Int, value: Any, schema: Schema<Any>) {
        val message = value as AbstractMessageLite<*, *>
        val stream = target as CodedOutputStream
        // Length-delimited wire type followed by the message size.
        stream.writeTag(fieldNumber, 2)
        stream.writeUInt32NoTag(message.getSerializedSize(schema))
        schema.writeTo(message, this)
    }

    constructor(builder: GlideExperiments.Builder) {
        kind = 19
        // The map is copied before wrapping, so later changes to builder.experiments do not show
        // through, and callers cannot modify it.
        target = Collections.unmodifiableMap(HashMap(builder.experiments))
    }

    constructor(action: String, parameters: Bundle?) {
        kind = 28
        // Null parameters become an empty Bundle, which is passed to buildUri.
        val bundle = parameters ?: Bundle()
        val values = IntEnums.values(2)
        val actions = ArrayList<String>(values.size)
        for (value in values) {
            val name: String
            // Maps enum value 1 to context_choose and 2 to join_tournament; any other value
            // throws, so the list holds only those names.
            if (value != 1) {
                if (value != 2) {
                    throw NullPointerException()
                }
                name = "join_tournament"
            } else {
                name = "context_choose"
            }
            actions.add(name)
        }
        val uri: Uri
        // Those listed actions use a fixed host and a bare /dialog/ path. Any other action, such
        // as share, uses the configured dialog authority and a path prefixed by the API version,
        // giving <version>/dialog/share.
        if (actions.contains(action)) {
            uri = LanguageResolver.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, bundle)
        } else {
            uri = LanguageResolver.buildUri(
                ServerSettings.getDialogAuthority(),
                AppContextProvider.getGraphApiVersion() + "/dialog/" + action,
                bundle
            )
        }
        target = uri
    }

    constructor(db: WorkDatabase_Impl) {
        kind = 0
        target = db
        StatementAdapter(db, 3)
    }

    constructor(context: Context) {
        kind = 10
        // Both Context constructors create the EventsLogger used by logEvent; this one passes a
        // null application id.
        val logger = EventsLogger(context, null)
        target = logger
    }

    constructor(context: Context, applicationId: String?) {
        kind = 10
        val logger = EventsLogger(context, applicationId)
        target = logger
    }

    constructor(stream: CodedOutputStream) {
        kind = 21
        // Rejects a null stream before it is stored.
        Internal.checkNotNull(stream, "output")
        target = stream
        // Registers this object as the stream's wrapper, which writeGroup relies on when the
        // schema writes the group's fields.
        stream.wrapper = this
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 15 starts a counter at 0, kind 23 leaves target null, and every other kind gets a
        // new BoundedMap.
        when (kind) {
            15 -> target = AtomicInteger(0)
            23 -> {}
            else -> target = BoundedMap(5, 1.0f, false)
        }
    }

    constructor(view: TextView) {
        kind = 24
        target = TextViewHelper(view)
    }

    constructor(data: ClipData, source: Int) {
        kind = 8
        // Kind 8 starts the platform ContentInfo.Builder that setLinkUri, setFlags, setExtras and
        // build then work on.
        target = ContentInfo.Builder(data, source)
    }
}
