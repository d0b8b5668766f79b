/*
 * Runs TwoArgumentRunnable, which takes an integer selector and two operands, through each
 * selector the tests use, and checks what each case does to its operands. One BinaryMessenger with
 * a Dart peer captures what reaches the Dart side, so event, result and pigeon cases are checked
 * through dart.received. Each test builds its targets, calls run once per case, then asserts on
 * the recorded state. Several tests also pass swapped, wrongly typed or null operands and check
 * that the failure comes only when run is called, not when the runnable is built. A separate
 * two-argument constructor is used for state listeners.
 */
package metadata

import activity.*
import adevents.ErrorEventArg
import android.app.job.JobParameters
import android.content.*
import android.os.*
import androidx.media3.common.audio.AudioManagerCompat
import app.pigeon.*
import app.webview.WorkSpecHolder
import audio.AudioReadyListener
import channels.UpdateChannel
import com.google.ads.interactivemedia.v3.impl.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.metadata.TwoArgumentRunnable
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin.EventCallbackHandler
import executor.SequentialRunner
import functions.PluginCallback
import async.ResultFuture
import futures.Cancellation
import im.zego.zpns_flutter.internal.utils.ZPNsMessagingBackgroundService
import io.flutter.plugin.common.*
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.util.concurrent.CountDownLatch
import listeners.StateListener
import login.HeartbeatLogger
import app.webview.TaskHolder
import events.EventsLogger
import safety.CrashShield
import methods.ListReplier
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pigeon.*
import results.ChannelErrorSender
import scheduler.WorkStopper
import state.StateTracker
import support.*
import work.*

@RunWith(RobolectricTestRunner::class)
class TwoArgumentRunnableTest {
    // A real Robolectric application context, so shared preferences and the audio system service
    // behave like the platform's.
    private val app: Context = RuntimeEnvironment.getApplication()
    // JUnit 4 makes a new test-class instance for each test method, so every test starts with a
    // fresh messenger and an empty dart.received.
    private val messenger = BinaryMessenger()
    private val dart = Dart(messenger)
    // Builds the runnable and runs it at once, so any exception thrown by the selected case
    // reaches the calling test directly.
    private fun run(a: Int, b: Any?, c: Any?) = TwoArgumentRunnable(a, b, c).run()

    /** A sink whose events reach the Dart side of [name]. */
    private fun sink(name: String): EventChannel.EventSink {
        // Set only by onListen, which fires when the Dart side calls "listen" on the channel; if
        // that never happens, s!! throws.
        var s: EventChannel.EventSink? = null
        EventChannel(messenger, name).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) { s = events }
            override fun onCancel(arguments: Any?) {}
        })
        // The "listen" method call must come first: it makes the EventChannel call onListen and
        // hand over the sink.
        dart.call(name, "listen")
        // Adds a Dart-side handler so that events sent through the sink are recorded in
        // dart.received.
        dart.listen(name)
        return s!!
    }

    // Case 0 needs UserMetadata first and the rollout list second, and stores the list under the
    // current session id. After setNewSession with "s1", the result is {"s1": [r1, r2]}.
    @Test fun crashlyticsRollouts() {
        val metadata = UserMetadata()
        UserMetadata.setNewSession(metadata, "s1", mapOf("plan" to "gold"), null)
        val rollouts = listOf("r1", "r2")
        val swapped = TwoArgumentRunnable(0, rollouts, metadata) // built fine, fails only when run
        assertThrows(ClassCastException::class.java) { swapped.run() }
        run(0, metadata, rollouts)
        assertEquals(mapOf("s1" to rollouts), metadata.rollouts)
    }

    // Case 1 opens shared preferences through the given context only if the cache has none yet.
    // Case 2 logs each TraceMetric builder on the trace, in call order.
    @Test fun firebasePerformance() {
        val cache = DeviceCacheManager()
        run(1, cache, app)
        val prefs = cache.sharedPref
        run(1, cache, ContextWrapper(app)) // already open: kept
        assertSame(prefs, cache.sharedPref)
        // The preferences come from the application's "FirebasePerfSharedPrefs" file in mode 0,
        // even though case 1 was given app directly.
        assertSame(app.getSharedPreferences("FirebasePerfSharedPrefs", 0), prefs)
        val trace = AppStartTrace()
        // Builders named "_as" and then "_bs" come back from trace.logged in that order.
        for (n in listOf("_as", "_bs")) run(2, trace, TraceMetric.Builder().apply { name = n })
        assertEquals(listOf("_as", "_bs"), trace.logged.map { it.name })
    }

    // Case 3 appends each ConfigUpdate to channel.sent. A null update throws NullPointerException
    // and adds nothing, so sent holds exactly the two updates.
    @Test fun remoteConfigUpdates() {
        val channel = UpdateChannel()
        val updates = listOf(ConfigUpdate(), ConfigUpdate())
        updates.forEach { run(3, channel, it) }
        assertThrows(NullPointerException::class.java) { run(3, channel, null) }
        assertEquals(updates, channel.sent)
    }

    // Case 4 sends its map through the handler's eventSink. Case 8 sends an exception as an error
    // event. Case 13 posts a string on a JavaScriptChannel. Cases 23 and 24 answer a
    // MethodChannel.Result with success.
    @Test fun pluginEventsAndResultsToDart() {
        val handler = EventCallbackHandler()
        run(4, handler, mapOf("event" to "none")) // nobody listens yet: dropped
        handler.eventSink = sink("callkit")
        val call = mapOf("event" to "ACTION_CALL_INCOMING", "body" to mapOf("id" to "c1"))
        run(4, handler, call)
        // The exception arrives on the Dart side as a three-element list: its simple class name,
        // "Caught IllegalStateException: buffer" and null details.
        run(8, sink("camera"), IllegalStateException("buffer"))
        // The "js" channel needs a Dart-side handler before anything is posted; otherwise the two
        // strings are not recorded.
        dart.listen("js")
        val js = JavaScriptChannel(messenger, "js")
        run(13, js, "hi"); run(13, js, "there")
        // dart.received keeps the order of sending across channels: callkit, camera, and then both
        // js messages.
        assertEquals(listOf("callkit" to listOf(call),
            "camera" to listOf("IllegalStateException", "Caught IllegalStateException: buffer", null),
            "js" to "hi", "js" to "there"), dart.received)
        val result = RecordingResult()
        run(23, ChannelErrorSender(result), 5)
        run(24, ListReplier(result), arrayListOf(1, 2))
        // Kotlin's single-element listOf does not return an ArrayList, so case 24's cast fails and
        // nothing is added to answers.
        assertThrows(ClassCastException::class.java) { run(24, ListReplier(result), listOf(3)) }
        assertEquals(listOf(listOf("success", 5), listOf("success", listOf(1, 2))), result.answers)
    }

    // An Activity subclass, needed because Robolectric.buildActivity can only build activities.
    class Host : LifecycleHost()

    // Case 5 connects a dispatcher to the activity's onBackInvokedDispatcher. If the activity is
    // not yet created, the link is made once create runs, so the early dispatcher ends up with the
    // same invoker as the late one.
    @Test fun backDispatcherHookup() {
        val controller = Robolectric.buildActivity(Host::class.java)
        val early = ActivityDispatcher()
        run(5, controller.get(), early)
        assertNull(early.invoker) // not created yet
        val host = controller.create().get()
        val late = ActivityDispatcher()
        run(5, host, late)
        assertSame(host.onBackInvokedDispatcher, early.invoker)
        assertSame(host.onBackInvokedDispatcher, late.invoker)
    }

    // Case 6 marks the job finished on the service without asking for a reschedule. A null
    // JobParameters throws before the job is marked finished.
    @Test fun jobFinished() {
        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        assertThrows(NullPointerException::class.java) { run(6, service, null) }
        assertTrue(!shadowOf(service).isJobFinished)
        // Job id 7 with empty bundles. The values only need to be non-null for case 6 to reach
        // jobFinished.
        val params = JobParameters(null, "ns", 7, PersistableBundle(), Bundle(), null, 0, false, false, false, null, null, null)
        run(6, service, params)
        assertTrue(shadowOf(service).isJobFinished)
        assertTrue(!shadowOf(service).isRescheduleNeeded)
    }

    // Case 7 passes the intent and latch to the static flutterBackgroundExecutor. The latch starts
    // at 2, so a count of 0 proves only the two handled intents counted down and the dropped one
    // did not.
    @Test fun backgroundPushToDart() {
        val latch = CountDownLatch(2)
        // The executor is a static field that outlives a single test, so it is cleared here before
        // the check.
        ZPNsMessagingBackgroundService.flutterBackgroundExecutor = null
        run(7, Intent().putExtra("id", "0"), latch) // no handler: dropped
        val seen = mutableListOf<String?>()
        ZPNsMessagingBackgroundService.flutterBackgroundExecutor =
            ZPNsMessagingBackgroundService.BackgroundExecutor { intent, l -> seen += intent.getStringExtra("id"); l.countDown() }
        for (id in listOf("1", "2")) run(7, Intent().putExtra("id", id), latch)
        assertEquals(listOf("1", "2"), seen)
        assertEquals(0, latch.count)
    }

    // Case 9 cancels and removes every stream handler recorded on the auth plugin, then completes
    // the task. Case 10 deletes a FirebaseApp by name. Case 11 records a message on the crash
    // plugin. Case 12 answers with the performance plugin's collectionEnabled flag.
    @Test fun flutterFireTasks() {
        val auth = FlutterFirebaseAuthPlugin()
        val cancelled = mutableListOf<String>()
        for (name in listOf("idToken", "authState")) {
            val channel = EventChannel(messenger, name)
            val handler = object : EventChannel.StreamHandler {
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) {}
                override fun onCancel(arguments: Any?) { cancelled += name }
            }
            channel.setStreamHandler(handler)
            // Each handler is set on its channel and also recorded in auth.streamHandlers, so case
            // 9 can clear both the channel and the map.
            auth.streamHandlers[channel] = handler
        }
        val detached = TaskCompletionSource<Void>()
        run(9, auth, detached)
        assertEquals(setOf("idToken", "authState"), cancelled.toSet())
        assertNull(dart.call("idToken", "listen")) // no handler left on the channel
        assertTrue(auth.streamHandlers.isEmpty() && detached.task.isSuccessful)

        // FirebaseApp.apps is a static map, so the registration stays until case 10 removes it.
        FirebaseApp.apps["app1"] = FirebaseApp("app1")
        val deleted = TaskCompletionSource<Void>()
        val unknown = TaskCompletionSource<Void>()
        run(10, "app1", deleted)
        run(10, "nope", unknown) // fails the task, not the run
        assertTrue(deleted.task.isSuccessful && "app1" !in FirebaseApp.apps)
        // An unknown app name completes the task with an IllegalStateException.
        assertTrue(unknown.task.exception is IllegalStateException)

        val crash = FlutterFirebaseCrashlyticsPlugin()
        run(11, crash, "thrown x")
        assertEquals(listOf("thrown x"), crash.testEvents)
        val answers = mutableListOf<Any?>()
        val perf = FlutterFirebasePerformancePlugin()
        // Each answer reflects collectionEnabled at the moment of the run: false first, then true
        // after the flag is set.
        run(12, PluginCallback { answers += it }, perf)
        perf.collectionEnabled = true
        run(12, PluginCallback { answers += it }, perf)
        assertEquals(listOf(false, true), answers)
    }

    // Case 14 runs the given task and then starts the next queued task, even when the given task
    // throws or is null. The exception still reaches the caller. The result is r1, then r2 after
    // the failure, then r3 after the null.
    @Test fun serialRunner() {
        val order = mutableListOf<String>()
        // The executor runs each task inline, so order is fixed by the time run returns.
        val runner = SequentialRunner { it.run() }
        runner.tasks += listOf(Runnable { order += "r2" }, Runnable { order += "r3" })
        assertThrows(IllegalStateException::class.java) { run(14, runner, Runnable { order += "r1"; throw IllegalStateException() }) }
        assertThrows(NullPointerException::class.java) { run(14, runner, null) } // the queue still moves on
        assertEquals(listOf("r1", "r2", "r3"), order)
    }

    // Case 15 calls every execution listener with the spec and false for reschedule. Case 16
    // passes a cancellation from the runner's future on to the inner future. Case 22 stops each
    // token through the launcher. The two-argument form gives each listener the tracker's current
    // state.
    @Test fun workManagerInternals() {
        val executed = mutableListOf<Pair<String, Boolean>>()
        val processor = ExecutionProcessor()
        repeat(2) { processor.listeners += ExecutionListener { spec, reschedule -> executed += spec.id to reschedule } }
        run(15, processor, WorkSpecHolder("w1"))
        assertEquals(listOf("w1" to false, "w1" to false), executed)

        val runner = WorkRunner()
        val inner = ResultFuture()
        run(16, runner, inner) // not cancelled: inner untouched
        assertNull(inner.value)
        // Once the runner's own future is cancelled, case 16 sets a Cancellation on the inner
        // future.
        runner.resultFuture.cancel(true)
        run(16, runner, inner)
        assertTrue(inner.value is Cancellation)

        val launcher = WorkLauncher()
        val tokens = listOf(RunToken(), RunToken())
        tokens.forEach { run(22, WorkStopper(launcher), it) }
        // Each token is recorded as stopped with the same value, 3.
        assertEquals(tokens.associateWith { 3 }, launcher.stopped)

        val states = mutableListOf<Any?>()
        val tracker = StateTracker().apply { currentState = true }
        // With no listeners, nothing is delivered and nothing throws.
        TwoArgumentRunnable(emptyList(), tracker).run()
        TwoArgumentRunnable(List(2) { StateListener { states += it } }, tracker).run()
        assertEquals(listOf(true, true), states)
    }

    // Case 25 writes the stream to the process's stdin and closes it. Case 26 calls
    // startTotalCount and then stores getTotalCount in processor.totalCount.
    @Test fun tikaProcessAndCounter() {
        val cat = ProcessBuilder("cat").start()
        run(25, cat, "hello".byteInputStream())
        // readText returns only at end of stream, and cat exits only after its stdin is closed. A
        // return of "hello" therefore shows case 25 closed the pipe.
        assertEquals("hello", cat.inputStream.bufferedReader().readText())
        val exited = ProcessBuilder("true").start().apply { waitFor() }
        // Writes 1 shl 20 = 1,048,576 bytes to a process that has already exited.
        run(25, exited, ByteArray(1 shl 20).inputStream()) // broken pipe swallowed
        val processor = AsyncProcessor()
        val files = mutableListOf<String>()
        run(26, processor, object : TotalCounter {
            override fun startTotalCount() { files += listOf("a", "b", "c", "d", "e") }
            override fun getTotalCount() = files.size.toLong()
        })
        // startTotalCount fills five names, so getTotalCount gives 5.
        assertEquals(5L, processor.totalCount)
    }

    // Case 28 stores the context's AUDIO_SERVICE in the static AudioManagerCompat.audioManager and
    // opens the listener. block(0) returns true only if the listener is already open.
    @Test fun lazyAudioManager() {
        val ready = AudioReadyListener()
        run(28, app, ready)
        assertSame(app.getSystemService(Context.AUDIO_SERVICE), AudioManagerCompat.audioManager)
        assertTrue(ready.block(0))
        // A context whose getSystemService always returns null, to show case 28 stores null and
        // still opens the listener.
        val none = object : ContextWrapper(app) { override fun getSystemService(name: String): Any? = null }
        val ready2 = AudioReadyListener()
        run(28, none, ready2) // no service: null stored, listener still opened
        assertNull(AudioManagerCompat.audioManager)
        assertTrue(ready2.block(0))
    }

    // Cases 17 to 21 send their payloads to Dart through pigeon, with cases 20 and 21 sharing one
    // player. There are three rounds. A target missing from the instance manager logs
    // missing-instance-error. With ignoreCallsToDart set, it logs ignore-calls-error. Otherwise
    // the message reaches Dart.
    @Test fun adCallbacksToDart() {
        val registrar = ProxyApiRegistrar(messenger)
        val api = PluginApi(registrar)
        val player = ApiHolder(api)
        val calls = listOf(17 to AdErrorListenerImpl(api), 18 to AdEventListenerImpl(api), 19 to AdsLoadedListenerImpl(api),
            20 to player, 21 to player)
        val payloads = listOf(ErrorEventArg(), AdEventImpl(), AdsManagerLoadedEventImpl(), VideoAdPlayerCallbackImpl(), VideoAdPlayerCallbackImpl())
        val names = listOf("AdErrorListener.onAdError", "AdEventListener.onAdEvent", "AdsLoadedListener.onAdsManagerLoaded",
            "VideoAdPlayer.addCallback", "VideoAdPlayer.removeCallback").map { "dev.flutter.pigeon.interactive_media_ads.$it" }
        // Every Dart handler replies with an empty list.
        names.forEach { dart.listen(it, listOf<Any>()) }
        calls.forEachIndexed { i, (code, target) -> run(code, target, payloads[i]) } // not in the instance manager
        registrar.ignoreCallsToDart = true
        // toSet is used because player appears twice, so it is added to the instance manager only
        // once.
        calls.map { it.second }.toSet().forEach { registrar.instanceManager.addHostCreatedInstance(it) }
        calls.forEachIndexed { i, (code, target) -> run(code, target, payloads[i]) }
        // Each log message starts with its error code before ":". Five of each are expected, in
        // round order.
        val logged = ShadowLog.getLogsForTag("ErrorFactory").map { it.msg.substringBefore(":") }
        assertEquals(List(5) { "missing-instance-error" } + List(5) { "ignore-calls-error" }, logged)
        assertTrue(dart.received.isEmpty())
        registrar.ignoreCallsToDart = false
        calls.forEachIndexed { i, (code, target) -> run(code, target, payloads[i]) }
        // Each channel receives a list of the target and its payload, in the same order as calls.
        assertEquals(names.indices.map { names[it] to listOf(calls[it].second, payloads[it]) }, dart.received)
    }

    // Case 27 queues "fb_mobile_login_heartbeat" with its bundle on the holder's EventsLogger. If
    // the holder's target is not an EventsLogger, CrashShield catches the crash and logging stops,
    // so the later run with the good holder adds nothing and the queue stays at 2.
    @Test fun loginHeartbeat() {
        val holder = TaskHolder(app, "appId")
        val bundles = listOf(Bundle(), Bundle())
        bundles.forEach { run(27, HeartbeatLogger(holder), it) }
        val events = (holder.target as EventsLogger).queue
        assertEquals(bundles.map { "fb_mobile_login_heartbeat" to it }, events.map { it.first to it.second })
        val broken = TaskHolder(app, "appId").apply { target = "no logger" }
        run(27, HeartbeatLogger(broken), Bundle()) // the crash is shielded, then logging is off
        run(27, HeartbeatLogger(holder), Bundle())
        assertEquals(2, events.size)
        // CrashShield.disabled is static, so it is cleared to keep the shielded state from
        // reaching later tests.
        CrashShield.disabled.clear()
    }
}
