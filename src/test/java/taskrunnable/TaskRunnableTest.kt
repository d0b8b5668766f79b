/*
 * Runs TaskRunnable through each selector the tests use. It is built from a target and an integer
 * selector, or from an InternalPlayer and a QueuedMessage. Each test sets up its target with
 * Robolectric shadows for connectivity, telephony, receivers and loopers, runs the case, and
 * asserts on what changed. Pigeon calls are checked through a Dart peer and ErrorFactory log
 * lines. WorkManager state is reached through the static WorkManagerHandle.instance.
 */
package taskrunnable

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.*
import android.telephony.TelephonyManager
import androidx.media3.common.audio.AudioManagerCompat
import androidx.work.*
import androidx.work.impl.*
import androidx.work.impl.constraints.*
import androidx.work.impl.model.*
import androidx.work.impl.workers.*
import app.pigeon.*
import app.player.PlayerImpl
import async.ResultFuture
import audio.OutputChangeReceiver
import bandwidth.*
import connectivity.*
import coroutines.TaskDispatcher
import executors.ImmediateExecutor
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import java.io.*
import java.util.UUID
import java.util.concurrent.Executor
import media.*
import model.Components
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import player.*
import plugin.PendingCall
import receivers.ReceiverRegistration
import support.Dart
import support.RecordingResult
import tasks.ScheduledTask
import workimpl.WorkManagerHandle

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun run(target: Any, op: Int) = TaskRunnable(target, op).run()

    /**
     * The InternalPlayer's Handler and the player share the given looper, which is the main looper
     * unless a test passes another.
     */
    private fun player(looper: Looper = Looper.getMainLooper()) = PlayerImpl(app, InternalPlayer(Handler(looper)), listOf("a"), looper)

    /**
     * Its startWork returns a future already set to "done", so a successful delegation shows up at
     * once.
     */
    class Delegate(c: Context, p: WorkerParameters) : ListenableWorker(c, p) {
        override fun startWork() = ResultFuture().apply { set("done") }
    }

    /**
     * Case 0 sends VideoAdPlayer.release to Dart. There are three runs: unregistered
     * (missing-instance-error), registered (one message), and with calls to Dart ignored
     * (ignore-calls-error).
     */
    @Test fun videoAdPlayerRelease() {
        val registrar = ProxyApiRegistrar(BinaryMessenger())
        val holder = ApiHolder(PluginApi(registrar))
        val dart = Dart(registrar.binaryMessenger)
        val channel = "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.release"
        dart.listen(channel, listOf<Any?>())
        run(holder, 0)
        registrar.instanceManager.addHostCreatedInstance(holder)
        run(holder, 0)
        registrar.ignoreCallsToDart = true
        run(holder, 0)
        assertEquals(listOf(channel to listOf(holder)), dart.received)
        assertEquals(listOf("missing-instance-error", "ignore-calls-error"),
            ShadowLog.getLogsForTag("ErrorFactory").map { it.msg.substringBefore(":") })
    }

    /**
     * Case 1 reports the active network's transport as a list. Wi-Fi capabilities give ["wifi"]
     * and null capabilities give ["none"].
     */
    @Test fun networkStatus() {
        val events = mutableListOf<Any?>()
        val sink = object : EventChannel.EventSink {
            override fun success(event: Any?) { events += event }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun endOfStream() {}
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        run(NetworkStatusStreamer(sink, Connectivity(app)), 1)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        run(NetworkStatusStreamer(sink, Connectivity(app)), 1)
        assertEquals(listOf(listOf("wifi"), listOf("none")), events)
    }

    /**
     * Case 2 reads the stream to its end and then closes it, even when a read throws IOException.
     * So closed reaches 2, and the first stream returns -1 because it has been drained.
     */
    @Test fun processStreamDrained() {
        var closed = 0
        val stream = object : ByteArrayInputStream(ByteArray(10_000)) { override fun close() { closed++ } }
        run(stream, 2)
        run(object : InputStream() {
            override fun read(): Int = throw IOException()
            override fun close() { closed++ }
        }, 2)
        assertEquals(-1 to 2, stream.read() to closed)
    }

    /**
     * Case 3 runs the ScheduledTask once. Case 4 answers the pending call with notImplemented.
     */
    @Test fun refreshAndPendingCall() {
        var refreshed = 0
        run(ScheduledTask { refreshed++ }, 3)
        val result = RecordingResult()
        run(PendingCall(result), 4)
        assertEquals(1, refreshed)
        assertEquals(listOf(listOf("notImplemented")), result.answers)
    }

    /**
     * Case 6 applies a network type change to the meter. For type 2 it stores the upper-cased
     * country "DE" and the initial estimate for type 2, resets sampleBytes and the sort order, and
     * reports one sample. For type 1 the country stays null and nothing is reported.
     */
    @Test fun bandwidthMeterNetworkChange() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("de")
        val meter = BandwidthMeter(app).apply {
            // Robolectric's clock does not advance by itself, so the reported elapsed time is
            // exactly 500 ms for 5000 bytes.
            activeTransfers = 1; sampleStartTimeMs = SystemClock.elapsedRealtime() - 500; sampleBytes = 5000
            initialEstimates[2] = 7_000_000L; percentile.currentSortOrder = 1
        }
        run(NetworkTypeTask(MeterReference(meter), NetworkTypeObserver(2)), 6)
        assertEquals(listOf(2, "DE", 7_000_000L, 0L, -1),
            listOf(meter.networkType, meter.countryCode, meter.bitrateEstimate, meter.sampleBytes, meter.percentile.currentSortOrder))
        assertArrayEquals(longArrayOf(500, 5000, 7_000_000), meter.reported.single())
        val offline = BandwidthMeter(app)
        run(NetworkTypeTask(MeterReference(offline), NetworkTypeObserver(1)), 6)
        assertEquals(listOf(1, null, 0), listOf(offline.networkType, offline.countryCode, offline.reported.size))
    }

    /**
     * Case 8 pauses the owner only while registration.registered is true. Case 7 unregisters the
     * receiver from the application.
     */
    @Test fun noisyAudio() {
        val registration = ReceiverRegistration(app)
        val owner = player().apply { changePlaybackState(1, true) }
        val receiver = OutputChangeReceiver(registration, AudioOutputListener(owner))
        registration.receiver = receiver
        app.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // Registration is still false, so playback stays on.
        run(receiver, 8)
        assertTrue(owner.playWhenReady)
        registration.registered = true
        run(receiver, 8)
        run(registration, 7)
        // Pausing leaves playWhenReady false with change reason 3.
        assertEquals(false to 3, owner.playWhenReady to owner.playWhenReadyChangeReason)
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver === receiver })
    }

    /**
     * Case 9 sets the player's audio session id and posts the announcement to the player's looper.
     * The main-looper player announces [1] only after idle. A player whose thread has quit gets id
     * 2 and never announces.
     */
    @Test fun audioSessionId() {
        // Cleared first because audioManager is static and may have been set by another test.
        AudioManagerCompat.audioManager = null
        val playing = player()
        val session = playing.audioSession
        run(playing, 9)
        assertTrue(session.announced.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        val thread = HandlerThread("ended").apply { start() }
        val ended = player(thread.looper)
        // Quitting and joining ensures nothing posted to this looper can run.
        thread.quit(); thread.join()
        run(ended, 9)
        val late = ended.audioSession
        assertEquals(listOf(1, listOf(1), 2, listOf<Int>()), listOf(session.sessionId, session.announced, late.sessionId, late.announced))
    }

    /**
     * The two-argument form delivers type 7 with "x" and marks the message delivered. Case 10
     * wraps a target's PlayerError in a RuntimeException, marks the message processed and logs one
     * line.
     */
    @Test fun playerMessageOnAnotherThread() {
        val got = mutableListOf<Pair<Int, Any?>>()
        val message = QueuedMessage(MessageTarget { type, payload -> got += type to payload }, 7, "x")
        TaskRunnable(InternalPlayer(Handler(Looper.getMainLooper())), message).run()
        val failing = QueuedMessage(MessageTarget { _, _ -> throw PlayerError("bad", null) }, 1, null)
        val error = assertThrows(RuntimeException::class.java) { run(failing, 10) }
        assertEquals(listOf(7 to "x"), got)
        assertTrue(message.isDelivered && failing.isProcessed && error.cause is PlayerError)
        assertEquals(1, ShadowLog.getLogsForTag("ExoPlayerImplInternal").size)
    }

    /**
     * Case 11 starts a ConstraintTrackingWorker. A delegate class with no constraints gives
     * "done", a null class name gives Failure, and an unmet constraint gives Retry. Running the
     * queued checks later clears areConstraintsUnmet.
     */
    @Test fun constraintTrackingWorker() {
        val db = WorkDatabase()
        val checks = mutableListOf<Runnable>()
        // The dispatcher's executor only collects runnables, so constraint checks run only when
        // the test runs them explicitly.
        WorkManagerHandle.instance = WorkManagerHandle(db, Trackers(), Components(TaskDispatcher(Executor { checks += it })))
        fun worker(className: String?, constraints: Set<String> = emptySet()): ConstraintTrackingWorker {
            val key = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"
            val params = WorkerParameters(UUID.randomUUID(), Data(mapOf(key to className)), ImmediateExecutor(), WorkerFactory())
            // The spec is stored under the worker's id, which is where the worker looks up its
            // constraints.
            db.workSpecDao().specs[params.id.toString()] = WorkSpec(params.id.toString(), constraints)
            return ConstraintTrackingWorker(app, params).also { run(it, 11) }
        }
        assertEquals("done", worker(Delegate::class.java.name).future.value)
        assertTrue(worker(null).future.value is ListenableWorker.Result.Failure)
        val unmet = worker(Delegate::class.java.name, setOf("charging"))
        assertTrue(unmet.future.value is ListenableWorker.Result.Retry)
        checks.forEach { it.run() }
        assertFalse(unmet.areConstraintsUnmet)
    }
}
