/*
 * Exercises DispatchRunnable, DeferredTask and LogTask, whose overloaded constructors serve
 * unrelated call sites. These cover audio-track release, channel error replies, reflective proxy
 * calls, Crashlytics metadata, file logging, button-text prediction, transport scheduling,
 * Firebase plugins, web-view callbacks, work rescheduling, sign-in recovery and key fetching. Each
 * test builds its collaborators and runs a task directly with run(), or on a fresh thread for the
 * key fetch. It idles the main looper when work was posted there, then inspects the state the
 * collaborators recorded. Most cases pass a trailing int beside their case-specific arguments.
 */
package dispatch

import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper.getMainLooper
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import app.analytics.ModelUtils
import app.auth.OpenIdKeyProvider
import app.callbacks.DeferredTask
import app.callbacks.LogTask
import app.tasks.DispatchRunnable
import app.tasks.ExecutorHolder
import app.tasks.ReleaseToken
import app.webview.WorkSpecHolder
import classifier.ButtonTextModel
import classifier.ResultSink
import com.blackbox.plog.pLogs.config.LogsConfig
import com.blackbox.plog.pLogs.impl.AutoExportHelper
import com.blackbox.plog.pLogs.impl.PLogImpl
import com.blackbox.plog.pLogs.models.LogLevel
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.sun.net.httpserver.HttpServer
import inference.Predictor
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.CoreFirebaseOptions
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPausedAsyncTask
import playback.ReleaseCallback
import proxy.CallArgs
import proxy.CompletionProxyInvoker
import proxy.ProxyInvoker
import remote.TransportBackendImpl
import replies.ChannelErrorReporter
import results.ChannelErrorSender
import results.ResultHandle
import scheduling.EventScheduler
import sdk.AppContextProvider
import support.RecordingResult
import transport.EventPayload
import transport.TransportContext
import workschedule.WorkScheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /**
     * L and Client give the proxy test a listener interface and a target. queryAsync records its
     * argument and answers synchronously with code 0 and the single item "sku1".
     */
    interface L { fun onResult(code: Int, items: List<Any?>?) }
    class Client { var got: Any? = null; fun queryAsync(p: Any?, l: L) { got = p; l.onResult(0, listOf("sku1")) } }

    /**
     * Runs the work that tasks posted to the main-looper Handler.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    @Test fun audioTrackRelease() {
        fun track() = AudioTrack.Builder().setAudioFormat(AudioFormat.Builder().setSampleRate(44100)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
            .setBufferSizeInBytes(4096).build()
        val t2 = track(); val token = ReleaseToken(); val got = mutableListOf<ReleaseToken?>()
        val pool = Executors.newSingleThreadExecutor()
        // refCount starts at 2. The first release only drops it to 1, and the second takes it to
        // 0, after which the holder's executor is shut down and cleared.
        ExecutorHolder.refCount = 2; ExecutorHolder.executor = pool
        // With a callback, the token goes through the main Handler, so it is checked only after
        // idle().
        DispatchRunnable(track(), ReleaseCallback { got += it }, Handler(getMainLooper()), token, 0).run()
        assertSame(pool, ExecutorHolder.executor)
        // No callback: nothing is posted, the count still drops and the last release shuts the executor.
        DispatchRunnable(t2, null, Handler(getMainLooper()), null, 0).run()
        idle()
        assertEquals(listOf(token), got)
        // Releasing the track leaves it uninitialized, even though that release had no callback.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, t2.state)
        assertEquals(0, ExecutorHolder.refCount); assertNull(ExecutorHolder.executor); assertTrue(pool.isShutdown)
    }

    @Test fun errorReplies() {
        val r = RecordingResult()
        // A plain result and both wrapper types all forward the code, message and details
        // unchanged, nulls included.
        DispatchRunnable(r, "E1", "boom", mapOf("k" to 1), 1).run()
        DispatchRunnable(ChannelErrorSender(r), "E2", null, null, 18).run()
        DispatchRunnable(ChannelErrorReporter(r), "E3", "x", 3, 19).run()
        assertEquals(listOf(listOf("error", "E1", "boom", mapOf("k" to 1)), listOf("error", "E2", null, null),
            listOf("error", "E3", "x", 3)), r.answers)
    }

    @Test fun reflectiveProxyCalls() {
        val client = Client(); var done = 0
        val m = Client::class.java.getMethod("queryAsync", Any::class.java, L::class.java)
        // ProxyInvoker builds an L proxy and calls queryAsync on the client with the value picked
        // by the lambda. It records what the proxy receives, then runs the completion.
        val inv = ProxyInvoker(L::class.java, { a, _ -> a.value }, Client::class.java, m, client)
        DispatchRunnable(inv, Runnable { done++ }, CallArgs("inapp"), arrayListOf<Any?>(), 2).run()
        assertEquals("inapp", client.got); assertEquals(listOf(0, listOf("sku1")), inv.received); assertEquals(1, done)
        // An empty id list prepares nothing: the target is not called, the completion does not run.
        val c = CompletionProxyInvoker(L::class.java, { a, ids -> if (ids.isEmpty()) null else a.value }, Client::class.java, m, client)
        DispatchRunnable(c, Runnable { done++ }, CallArgs("subs"), arrayListOf<Any?>(), 3).run()
        assertEquals("inapp", client.got); assertEquals(1, done)
        // With one id the lambda returns the args value, so queryAsync sees "subs" and the
        // completion runs a second time.
        DispatchRunnable(c, Runnable { done++ }, CallArgs("subs"), arrayListOf<Any?>("id1"), 3).run()
        assertEquals("subs", client.got); assertEquals(2, done)
    }

    @Test fun crashlyticsUserMetadata() {
        val um = UserMetadata()
        // This matches UserMetadata.setNewSession. Keys are stored for every session, but rollouts
        // only when the list is non-empty, so s2 gets keys and no rollouts entry.
        DispatchRunnable(um, "s1", mapOf("plan" to "gold", "tier" to "1"), mutableListOf<String?>("r1"), 4).run()
        DispatchRunnable(um, "s2", mapOf("a" to "b"), mutableListOf<String?>(), 4).run()
        assertEquals(mapOf("plan" to "gold", "tier" to "1"), um.keys["s1"]); assertEquals(listOf("r1"), um.rollouts["s1"])
        assertEquals(mapOf("a" to "b"), um.keys["s2"]); assertFalse("s2" in um.rollouts)
    }

    @Test fun pLogFileLogging() {
        val dir = createTempDir()
        val cfg = LogsConfig().apply { isEnabled = true; isDebuggable = true; autoExport = true; logsDir = dir }
        PLogImpl.config = cfg
        // Auto-export is on and AsyncTask work runs inline, so logging, exporting and file writing
        // have all finished before the assertions.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        DispatchRunnable("Cls", "fn", "hello", LogLevel.INFO, 5).run()
        DeferredTask("Cls", "fn", "x", LogLevel.ERROR, RuntimeException("e"), 1).run()
        LogTask(0, "T", "msg").run()
        idle()
        val err = "Cls: fn: x java.lang.RuntimeException: e"
        // Each log line reads "class: function: message", and an error entry appends the
        // throwable's class and message. LogTask leaves the function part empty, giving "T: :
        // msg", and logs it at ERROR.
        assertEquals(listOf(Log.INFO to "Cls: fn: hello", Log.ERROR to err, Log.ERROR to "T: : msg"),
            ShadowLog.getLogsForTag(PLogImpl.TAG).map { it.type to it.msg })
        // Only the two ERROR entries are exported, and the INFO one is not.
        assertEquals(listOf(err, "T: : msg"), AutoExportHelper.exported)
        // A disabled config still writes the file but logs and exports nothing.
        cfg.isEnabled = false
        DispatchRunnable("Cls", "fn", "quiet", LogLevel.ERROR, 5).run()
        idle()
        assertEquals(3, ShadowLog.getLogsForTag(PLogImpl.TAG).size); assertEquals(2, AutoExportHelper.exported.size)
        // The file keeps every entry prefixed by its level name, including the one written while
        // disabled.
        assertEquals(listOf("INFO Cls: fn: hello", "ERROR $err", "ERROR T: : msg", "ERROR Cls: fn: quiet"), File(dir, "logs.txt").readLines())
    }

    @Test fun buttonTextPrediction() {
        AppContextProvider.context = getApplication()
        Predictor.models[2] = mapOf("buy" to "purchase")
        val view = JSONObject().put("view", JSONObject().put("text", "Buy now").put("is_clickable", true))
        // With the text "Buy now" the model labels the view "purchase", and with "Help" it labels
        // it "other".
        DispatchRunnable(view, "Buy now", ButtonTextModel("Checkout"), "p1", 8).run()
        DispatchRunnable(view, "Help", ButtonTextModel("Checkout"), "p2", 8).run()
        DispatchRunnable(JSONObject(), "Buy now", ButtonTextModel("Checkout"), "p3", 8).run()
        LogTask(1, "purchase", "Buy now").run()
        // "other" is stored but not recorded; JSON without a view tree gives nothing.
        assertEquals(mapOf("p1" to "purchase", "p2" to "other"), ResultSink.labels)
        // Two purchase events are recorded: one from the p1 prediction and one from the LogTask
        // with leading argument 1.
        assertEquals(listOf("purchase" to "Buy now", "purchase" to "Buy now"), ModelUtils.events.map { it.first to it.second })
        // The first event also carries a float array, compared exactly with a delta of 0.
        assertArrayEquals(floatArrayOf(0f, 1f, 7f), ModelUtils.events[0].third, 0f)
    }

    @Test fun transportScheduling() {
        val s = EventScheduler().apply { backends["cct"] = TransportBackendImpl("cct") }
        val done = mutableListOf<Exception?>(); val ctx = TransportContext("cct")
        // The scheduler looks up the context's backend name in backends. A known name stores the
        // context with the payload rewritten as "name:payload" and reports null. An unknown name
        // reports IllegalArgumentException, and single() shows nothing was stored for it.
        DispatchRunnable(s, ctx, ResultHandle { done += it }, EventPayload("e1"), 9).run()
        DispatchRunnable(s, TransportContext("nope"), ResultHandle { done += it }, EventPayload("e2"), 9).run()
        assertNull(done[0]); assertTrue(done[1] is IllegalArgumentException)
        assertEquals("Transport backend 'nope' is not registered", done[1]!!.message)
        assertSame(ctx, s.stored.single()[0]); assertEquals("cct:e1", (s.stored.single()[1] as EventPayload).value)
    }

    @Test fun firebasePluginWork() {
        val an = FlutterFirebaseAnalyticsPlugin(); val t1 = TaskCompletionSource<Void?>()
        // Analytics stores the user property and completes t1. Core initializes an app named
        // "secondary" and completes t2 with the same options object it was given.
        DispatchRunnable(an, "tier", "gold", t1, 10).run()
        val core = FlutterFirebaseCorePlugin(); val opts = CoreFirebaseOptions(); val t2 = TaskCompletionSource<CoreFirebaseOptions?>()
        DispatchRunnable(core, opts, "secondary", t2, 11).run()
        val cr = FlutterFirebaseCrashlyticsPlugin(); val (t3, t4) = listOf(TaskCompletionSource<Void?>(), TaskCompletionSource<Void?>())
        // The reason "in build" becomes the suffix of "E. Error thrown in build." and is also
        // recorded as a test event. The string line "3" becomes the int line of the
        // StackTraceElement.
        val args = mapOf("exception" to "E", "reason" to "in build", "information" to "", "fatal" to false, "buildId" to "",
            "loadingUnits" to listOf<Any>(), "stackTraceElements" to listOf(mapOf("file" to "a.dart", "line" to "3", "class" to "A", "method" to "m")))
        DispatchRunnable(cr, args, Handler(getMainLooper()), t3, 12).run()
        // Without the "fatal" key the call fails t4 with an exception and records nothing, so
        // recorded holds a single entry.
        DispatchRunnable(cr, args - "fatal", Handler(getMainLooper()), t4, 12).run()
        idle()
        assertEquals(mapOf("tier" to "gold"), an.userProperties); assertTrue(t1.task.isSuccessful)
        assertTrue("secondary" in FirebaseApp.apps); assertSame(opts, t2.task.result)
        assertEquals(listOf("E. Error thrown in build.", false, listOf(StackTraceElement("A", "m", "a.dart", 3))), cr.recorded.single())
        assertEquals(listOf("thrown in build"), cr.testEvents); assertTrue(t3.task.isSuccessful); assertNotNull(t4.task.exception)
    }

    @Test fun webViewClientEvents() {
        val impl = WebViewClientImpl(); val wv = WebView(getApplication())
        // Each callback records its name, then the impl, the view and its own arguments in order,
        // nulls included.
        DispatchRunnable(impl, wv, null, null, 15).run()
        DeferredTask(impl, wv, null as HttpAuthHandler?, "example.org", "realm").run()
        DeferredTask(impl, wv, "realm", "acct", "args").run()
        assertEquals(listOf(listOf("onReceivedError", impl, wv, null, null),
            listOf("onReceivedHttpAuthRequest", impl, wv, null, "example.org", "realm"),
            listOf("onReceivedLoginRequest", impl, wv, "realm", "acct", "args")), impl.events)
    }

    @Test fun workRescheduling() {
        class Rec : WorkScheduler {
            val log = mutableListOf<Any>()
            override fun markDone(workSpecId: String) { log += "done $workSpecId" }
            override fun schedule(workSpecs: List<WorkSpec>) { log.add(workSpecs) }
        }
        val spec = WorkSpec("B", emptySet()); val db = WorkDatabase().apply { workSpecDao().specs["B"] = spec }
        val (a, b) = listOf(Rec(), Rec())
        // Each scheduler first marks the finished spec A done, then is asked to schedule the specs
        // held by the database's dao, here only B.
        DispatchRunnable(listOf(a, b), WorkSpecHolder("A"), androidx.work.Configuration(), db, 17).run()
        assertEquals(listOf("done A", listOf(spec)), a.log); assertEquals(a.log, b.log)
    }

    @Test fun signInRecovery() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val d = GoogleSignInPlugin.Delegate().apply { this.activity = activity }
        val errs = mutableListOf<Throwable>()
        val res = object : Messages.Result<String> { override fun success(r: String) {}; override fun error(e: Throwable) { errs += e } }
        val ex = UserRecoverableAuthException("consent", Intent("RECOVER"))
        // With true, the recovery intent is started for result and no error is reported. With
        // false, the exception becomes a FlutterError whose code is user_recoverable_auth and
        // whose message is the exception's message.
        DeferredTask(d, true, res, ex, "a@b.c").run()
        assertEquals("RECOVER", shadowOf(activity).nextStartedActivityForResult.intent.action); assertTrue(errs.isEmpty())
        DeferredTask(d, false, res, ex, "a@b.c").run()
        val e = errs.single() as Messages.FlutterError
        assertEquals("user_recoverable_auth" to "consent", e.code to e.message)
    }

    @Test fun openIdKeyFetch() {
        // A loopback server on an ephemeral port serves a JSON map from key id to key text.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/keys") { x -> val b = """{"kid1":"PEM"}""".toByteArray(); x.sendResponseHeaders(200, b.size.toLong()); x.responseBody.use { it.write(b) } }
        server.start()
        fun fetch(path: String, kid: String): Pair<String?, Boolean> {
            // Ref.ObjectRef carries the key back from the task's thread. The lock is held while
            // the thread starts, and await releases it while waiting, as Condition.await requires.
            val ref = Ref.ObjectRef<String>(); val lock = ReentrantLock(); val cond = lock.newCondition()
            lock.lock()
            try {
                Thread(DeferredTask(URL("http://${server.address.hostString}:${server.address.port}$path"), ref, kid, lock, cond)).start()
                val signalled = cond.await(5, SECONDS)
                return ref.element to signalled
            } finally { lock.unlock() }
        }
        try {
            assertEquals("PEM" to true, fetch("/keys", "kid1"))
            // A missing key id yields an empty string, while the 404 case below leaves the
            // reference null.
            assertEquals("" to true, fetch("/keys", "kid2"))
            // A 404 leaves the key unset, is logged, and still wakes the waiter.
            assertEquals(null to true, fetch("/none", "kid1"))
            // Only the 404 case writes to this tag, so exactly one entry is expected.
            assertEquals(1, ShadowLog.getLogsForTag(OpenIdKeyProvider::class.java.name).size)
        } finally { server.stop(0) }
    }
}
