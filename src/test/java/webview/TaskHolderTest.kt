/*
 * Exercises one holder class that wraps many kinds of target, each built from a target plus an
 * integer or string selector, and checks the behaviour each target gets: segment indexing,
 * content-info building, query encoding, JS session messages, webview provider proxying, reconnect
 * and callback routing, drawable-to-bitmap conversion, small adapters and protobuf framing.
 * Robolectric shadows back the platform classes, and ShadowLog lets tests read what was logged.
 * Tests that change static state (AsyncClient.reconnectDelay, AutoLogSettings.enabled,
 * TaskHolder.INSTANCE) set it back before returning, so later tests start from the same values.
 */
package webview

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.ContentInfo
import android.webkit.WebView
import android.widget.TextView
import ads.SessionService
import androidx.work.impl.WorkDatabase_Impl
import app.webview.TaskHolder
import cache.BoundedMap
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.Schema
import events.EventsLogger
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationHandler
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import js.JsMessage
import manifest.SegmentUri
import mqtt.AsyncClient
import mqtt.Token
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowLog
import pool.BitmapPool
import reactive.Emitter
import sdk.AutoLogSettings
import size.OriginalSize
import timing.ScheduledTask

@RunWith(RobolectricTestRunner::class)
class TaskHolderTest {
    /**
     * Wraps assertThrows so each expected failure reads as one call; the returned exception is
     * ignored.
     */
    private fun <T : Throwable> fails(c: Class<T>, f: () -> Unit) = assertThrows(c) { f() }

    @Test
    fun singleSegmentIndex() {
        val uri = SegmentUri("a.mp4", 0, 100)
        val h = TaskHolder(uri, 0)
        val p = 10_000_000L
        // With a 10-second period in microseconds, the single segment spans the whole period from
        // time 0, so count is 1 and 5 s still maps to segment 0.
        assertEquals(listOf(1L, p, 0L, 0L), listOf(h.getSegmentCount(p), h.getDurationUs(0, p), h.getTimeUs(0), h.getSegmentNum(5_000_000, p)))
        assertTrue(h.isExplicit())
        // Expects Long.MIN_VALUE + 1 for the next available time.
        assertEquals(-9223372036854775807L, h.getNextSegmentAvailableTimeUs(p, 0))
        assertSame(uri, h.getSegmentUrl(0))
        // Index 7 is past the single segment, yet the same uri object comes back.
        assertSame(uri, h.getSegmentUrl(7))
    }

    @Test
    fun contentInfoBuilder() {
        val h = TaskHolder(ClipData.newPlainText("l", "hi"), ContentInfo.SOURCE_CLIPBOARD)
        h.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        h.setLinkUri(Uri.parse("https://a.example/x"))
        h.setExtras(Bundle().apply { putInt("k", 1) })
        val info = h.build().info.info
        // Platform constants: SOURCE_CLIPBOARD and FLAG_CONVERT_TO_PLAIN_TEXT are both 1.
        assertEquals(listOf(1, 1), listOf(info.source, info.flags))
        assertEquals("https://a.example/x", info.linkUri.toString())
        assertEquals(1, info.extras!!.getInt("k"))
        assertEquals("hi", info.clip.getItemAt(0).text)
        // Source 9 is past the defined ContentInfo sources, so build throws; a null link uri alone
        // is accepted.
        val bad = TaskHolder(ClipData.newPlainText("l", "hi"), 9)
        bad.setLinkUri(null)
        fails(IllegalArgumentException::class.java) { bad.build() }
    }

    @Test
    fun urlQuerySerializer() {
        val list = ArrayList<String>()
        // Both holders append to the one list, so order follows the calls.
        TaskHolder(list, 0).writeString("q", "a b&c")
        TaskHolder(list, 0).writeString("k y", "1")
        // Only the value is form-encoded (space to +, & to %26); the key "k y" keeps its space.
        assertEquals(listOf("q=a+b%26c", "k y=1"), list)
    }

    @Test
    fun jsSessionMessages() {
        val service = SessionService()
        val h = TaskHolder(service, 0)
        fun msg(m: String, data: String) = JsMessage("{\"method\":\"$m\",\"data\":$data}")
        h.onMessage(msg("startSession", "{\"adSessionId\":\"s1\"}"))
        h.onMessage(msg("startSession", "{\"adSessionId\":\"s2\"}"))
        val s1 = service.sessions["s1"]!!
        h.onMessage(msg("finishSession", "{\"adSessionId\":\"s1\"}"))
        // An unknown id is ignored without a log, so the parse error below is still the last
        // entry.
        h.onMessage(msg("finishSession", "{\"adSessionId\":\"zz\"}"))
        // Data without adSessionId fails parsing and logs the error instead of throwing.
        h.onMessage(msg("startSession", "{}"))
        assertTrue(s1.finished)
        // Finishing s1 marked it finished and removed it from the map.
        assertEquals(setOf("s2"), service.sessions.keys)
        assertEquals("Error parsing JS message in JavaScriptSessionService.", ShadowLog.getLogs().last().msg)
    }

    @Test
    fun webViewProviderFactory() {
        val calls = mutableListOf<String>()
        // A var so the test can later set it to null; each proxied call records the method name.
        var handler: InvocationHandler? = InvocationHandler { _, m, _ -> calls += m.name; "proxied" }
        val fake = object : WebViewProviderFactoryBoundaryInterface {
            override fun createWebView(view: WebView) = handler
            override fun getStatics() = handler
            override fun getWebkitToCompatConverter() = handler
            override fun getSupportedFeatures() = arrayOf("A", "B")
        }
        val h = TaskHolder(fake, 0)
        assertEquals("proxied", h.createWebView(WebView(getApplication())).toString())
        assertEquals("proxied", h.getStatics().toString())
        // toString on each returned proxy goes through the handler, hence two recorded calls.
        assertEquals(listOf("toString", "toString"), calls)
        assertArrayEquals(arrayOf("A", "B"), h.getSupportedFeatures())
        handler = null
        // With a null handler the converter call throws NullPointerException instead of returning
        // null.
        fails(NullPointerException::class.java) { h.getWebkitToCompatConverter() }
    }

    @Test
    fun reconnectEmitterAndPing() {
        val client = AsyncClient("c1")
        val scheduled = mutableListOf<Pair<TimerTask, Long>>()
        // Captures scheduled tasks and delays instead of running them.
        client.reconnectTimer = object : Timer(true) {
            override fun schedule(task: TimerTask, delay: Long) { scheduled += task to delay }
        }
        client.connectOptions.automaticReconnect = true
        AsyncClient.reconnectDelay = 1000
        val h = TaskHolder(client, 0)
        h.onFailure(Token(client), null)
        // With reconnectDelay 1000, the one scheduled reconnect gets a delay of 2000.
        assertEquals(2000L, scheduled.single().second)
        assertTrue(scheduled[0].first is ScheduledTask)
        client.reconnectTimer = null
        h.onFailure(Token(client), null)
        // A failure with no timer creates a new one.
        assertNotNull(client.reconnectTimer)
        h.onSuccess(Token(client))
        // Each failure logged 502 then 505, and the success logged 501.
        assertEquals(listOf("502", "505", "502", "505", "501"), client.log.keys)
        assertNull(client.reconnectTimer)
        // Success drops the timer and leaves the delay at 1000.
        assertEquals(1000, AsyncClient.reconnectDelay)
        client.connectOptions.automaticReconnect = false
        AsyncClient.reconnectDelay = 128000
        h.onFailure(Token(client), null)
        // With automatic reconnect off, a failure neither changes the delay nor makes a timer.
        assertEquals(128000, AsyncClient.reconnectDelay)
        assertNull(client.reconnectTimer)
        AsyncClient.reconnectDelay = 1000

        val got = mutableListOf<Any?>()
        var disposed = false
        val emitter = object : Emitter {
            override fun isDisposed() = disposed
            override fun onNext(value: Any?) { got += value }
            override fun onComplete() { got += "done" }
        }
        TaskHolder(emitter, 18).onSuccess(Token(client))
        TaskHolder(emitter, 18).onFailure(Token(client), null)
        disposed = true
        TaskHolder(emitter, 18).onSuccess(Token(client))
        // Kind 18: success emits true and completes, failure emits false and completes; once
        // disposed nothing is emitted, so only four values arrive.
        assertEquals(listOf(true, "done", false, "done"), got)

        val pm = getApplication().getSystemService(PowerManager::class.java)!!
        // Acquired twice so that success and failure each release once; the lock is held until
        // both have run.
        val lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ping").apply { acquire(); acquire() }
        val pinger = ping.AlarmPinger("ping", lock)
        TaskHolder(pinger, 26).onSuccess(Token(client))
        TaskHolder(pinger, 26).onFailure(Token(client), null)
        assertFalse(lock.isHeld)
        val logs = ShadowLog.getLogsForTag("AlarmPingSender").map { it.msg }
        assertTrue(logs[0].startsWith("Success. Release lock(ping):") && logs[1].startsWith("Failure. "))
    }

    @Test
    fun drawableToBitmap() {
        val pool = BitmapPool()
        val pooled = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        pool.bitmaps += pooled
        val drawable = ColorDrawable(Color.RED).apply { setBounds(1, 2, 3, 4) }
        val h = TaskHolder(pool, 0)
        // An original-size request is served from the pool, and the drawable's bounds are put back
        // afterwards.
        assertSame(pooled, h.scaleDrawableToBitmap(drawable, Bitmap.Config.ARGB_8888, OriginalSize, 0, false))
        assertEquals(android.graphics.Rect(1, 2, 3, 4), drawable.bounds)
        val own = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        val bd = BitmapDrawable(getApplication().resources, own)
        // With the final flag true, a BitmapDrawable's own bitmap comes back as is, despite the
        // HARDWARE config and 5×5 size.
        assertSame(own, h.scaleDrawableToBitmap(bd, Bitmap.Config.HARDWARE, size.PixelSize(5, 5), 0, true))
        val made = h.scaleDrawableToBitmap(drawable, Bitmap.Config.HARDWARE, size.PixelSize(100, 50), 1, false)
        // A newly drawn bitmap comes out 50×50 in ARGB_8888, not in the requested HARDWARE config.
        assertEquals(listOf(50, 50, Bitmap.Config.ARGB_8888), listOf(made.width, made.height, made.config))
    }

    @Test
    fun smallHolders() {
        val prefs = getApplication().getSharedPreferences("p", 0).apply { edit().putLong("k", 42).commit() }
        // A missing key reads as 0.
        assertEquals(listOf(42L, 0L), listOf(TaskHolder(prefs, 0).readLong("k"), TaskHolder(prefs, 0).readLong("x")))
        val seen = mutableListOf<Any?>()
        TaskHolder(functions.Invokable { seen += it }, 0).accept("v")
        assertEquals(listOf("v"), seen)

        val h = TaskHolder(getApplication(), "app-id")
        h.logEvent(Bundle(), "evt")
        AutoLogSettings.enabled = false
        // While auto-logging is disabled the event is dropped, not queued.
        h.logEvent(null, "dropped")
        AutoLogSettings.enabled = true
        assertEquals(listOf("evt"), (h.target as EventsLogger).queue.map { it.first })

        val params = Bundle().apply { putString("a", "b"); putInt("n", 1) }
        // Only the string parameter reaches the query; the int "n" is left out.
        assertEquals("https://fb.gg/dialog/context_choose?a=b", TaskHolder("context_choose", params).target.toString())
        // Other dialogs use a different host and a versioned dialog path.
        assertEquals("m.facebook.com" to "/v16.0/dialog/share", (TaskHolder("share", null).target as Uri).let { it.host to it.path })

        val builder = com.bumptech.glide.GlideExperiments.Builder().apply { experiments["K"] = "v" }
        val snap = TaskHolder(builder).target as MutableMap<Any?, Any?>
        builder.experiments["L"] = "w"
        // The target is a snapshot: a key added to the builder later does not show.
        assertEquals(mapOf("K" to "v"), snap)
        fails(UnsupportedOperationException::class.java) { snap["M"] = 1 }

        // getInstance throws while INSTANCE is unset.
        fails(RuntimeException::class.java) { TaskHolder.getInstance() }
        TaskHolder.INSTANCE = h
        assertSame(h, TaskHolder.getInstance())
        TaskHolder.INSTANCE = null
        // The int-only constructor makes a target by kind: 15 an AtomicInteger at 0, 23 none, 7 a
        // BoundedMap.
        assertEquals(0, (TaskHolder(15).target as AtomicInteger).get())
        assertNull(TaskHolder(23).target)
        assertTrue(TaskHolder(7).target is BoundedMap)
        // Kind is taken from the target type: 24 for a TextView, 0 for the work database.
        assertEquals(listOf(24, 0), listOf(TaskHolder(TextView(getApplication())).kind, TaskHolder(WorkDatabase_Impl()).kind))
    }

    @Test
    fun protobufWriter() {
        val out = ByteArrayOutputStream()
        val msg = object : AbstractMessageLite<Any, Any>() {}
        val schema = object : Schema<Any> {
            override fun writeTo(message: Any, writer: Any?) {
                val stream = (writer as TaskHolder).target as CodedOutputStream
                stream.writeTag(1, 0)
                // Tag 08 and varint 96 01 (150) make three bytes, matching getSerializedSize.
                stream.writeUInt32NoTag(150)
            }
            override fun getSerializedSize(message: Any) = 3
        }
        val h = TaskHolder(CodedOutputStream(out))
        h.writeMessage(1, msg, schema)
        h.writeGroup(2, msg, schema)
        // writeMessage adds tag 0a (field 1, length-delimited) and length 03; writeGroup wraps the
        // body in 13 and 14, the start and end group tags of field 2.
        assertEquals("0a03089601" + "1308960114", out.toByteArray().joinToString("") { "%02x".format(it) })
    }
}
