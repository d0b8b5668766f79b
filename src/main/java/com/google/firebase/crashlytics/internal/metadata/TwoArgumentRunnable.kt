/*
 * Packs one of many deferred actions into a single Runnable: the constructors store an opcode and
 * two untyped arguments, and run switches on the opcode, casts both arguments to that branch's
 * types and makes one call or runs a short sequence. Opcodes 0 through 28 each have a branch, and
 * any other value, including the 29 set by the secondary constructor, reaches the else branch,
 * which reports a tracker's current state to a list of listeners. Branches 17 to 21 share one
 * pattern. Each checks the registrar's ignore flag, then whether the native instance is
 * registered, and only then sends the two arguments over a named message channel; otherwise it
 * builds an error.
 */
package com.google.firebase.crashlytics.internal.metadata

import activity.ActivityDispatcher
import activity.LifecycleHost
import adevents.ErrorEventArg
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import androidx.media3.common.audio.AudioManagerCompat
import async.ResultFuture
import audio.AudioReadyListener
import channels.UpdateChannel
import com.google.ads.interactivemedia.v3.impl.AdEventImpl
import com.google.ads.interactivemedia.v3.impl.AdsManagerLoadedEventImpl
import com.google.ads.interactivemedia.v3.impl.VideoAdPlayerCallbackImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin
import safety.CrashShield
import errors.ErrorFactory
import executor.SequentialRunner
import functions.PluginCallback
import futures.Cancellation
import handlers.ReplyCallback
import im.zego.zpns_flutter.internal.utils.ZPNsMessagingBackgroundService
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.camera.media.ImageStreamReader
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import listeners.StateListener
import login.HeartbeatLogger
import methods.ListReplier
import app.webview.WorkSpecHolder
import observer.HostObserver
import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import pigeon.AdErrorListenerImpl
import pigeon.AdEventListenerImpl
import pigeon.AdsLoadedListenerImpl
import app.pigeon.ApiHolder
import player.PlayerCallback
import replies.ChannelReply
import results.ChannelErrorSender
import scheduler.WorkStopper
import state.StateTracker
import work.ExecutionProcessor
import work.RunToken
import work.WorkLauncher
import work.WorkRunner

/**
 * Runnable whose action is chosen by opcode, with first and second as that action's two arguments.
 * Each branch casts them to its own types, so a wrong pairing fails with ClassCastException only
 * when run, never at construction.
 */
class TwoArgumentRunnable(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Builds the default branch: 29 matches no code and falls to else. The arguments are swapped
     * on the way in, so the tracker becomes first and the listener list becomes second.
     */
    constructor(
        results: List<StateListener>,
        result: StateTracker
    ) : this(29, result, results)


    /**
     * Every branch returns right after its work, so one run performs exactly one action. A failed
     * cast, or any exception from the called code, propagates to whoever executes this runnable,
     * except in branch 27, which catches its own.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                // Generic types are erased on the JVM, so this cast checks only that second is a
                // List, not what the list holds.
                UserMetadata.updateRolloutsState(first as UserMetadata, second as List<Nothing>)
                return
            }
            1 -> {
                DeviceCacheManager.openSharedPref(first as DeviceCacheManager, second as Context)
                return
            }
            2 -> {
                AppStartTrace.logExperienceTrace(first as AppStartTrace, second as TraceMetric.Builder)
                return
            }
            3 -> {
                `RemoteConfigKt$configUpdates$1$registration$1`.onUpdate(first as UpdateChannel, second as ConfigUpdate)
                return
            }
            4 -> {
                // Only the Map part of this cast is checked at runtime; key and value types are
                // not verified here.
                FlutterCallkitIncomingPlugin.EventCallbackHandler.send(
                    first as FlutterCallkitIncomingPlugin.EventCallbackHandler,
                    second as Map<String, Any>
                )
                return
            }
            5 -> {
                val host = first as LifecycleHost
                val dispatcher = second as ActivityDispatcher
                // A new HostObserver holding the dispatcher and the host is built on each run and
                // registered on the host's lifecycle.
                host.getLifecycle().addObserver(HostObserver(1, dispatcher, host))
                return
            }
            // The false argument to the JobService jobFinished call tells the scheduler the job
            // does not need to be rescheduled.
            6 -> {
                (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
                return
            }
            7 -> {
                ZPNsMessagingBackgroundService.onHandleWork(
                    first as Intent,
                    second as CountDownLatch
                )
                return
            }
            8 -> {
                ImageStreamReader.reportIllegalState(
                    first as EventChannel.EventSink,
                    second as IllegalStateException
                )
                return
            }
            9 -> {
                FlutterFirebaseAuthPlugin.didReinitializeFirebaseCore(
                    first as FlutterFirebaseAuthPlugin,
                    second as TaskCompletionSource<*>
                )
                return
            }
            10 -> {
                // Arguments are passed as second, first here, the reverse of the neighbouring
                // branches.
                FlutterFirebaseCorePlugin.deleteApp(
                    second as TaskCompletionSource<Map<String, Any?>?>,
                    first as String
                )
                return
            }
            11 -> {
                FlutterFirebaseCrashlyticsPlugin.addTestEvent(
                    first as FlutterFirebaseCrashlyticsPlugin,
                    second as String?
                )
                return
            }
            12 -> {
                // Here first is the callback and second is the plugin, the opposite of branch 11,
                // where the plugin comes first.
                FlutterFirebasePerformancePlugin.isPerformanceCollectionEnabled((first as PluginCallback), (second as FlutterFirebasePerformancePlugin))
                return
            }
            13 -> {
                JavaScriptChannel.postMessage(first as JavaScriptChannel, second as String?)
                return
            }
            14 -> {
                val runner = first as SequentialRunner
                val runnable = second as Runnable?
                try {
                    // Because scheduleNext sits in finally, the runner advances even when the task
                    // throws, and the exception still leaves run afterwards. A null second makes
                    // the !! throw NullPointerException, and scheduleNext still runs.
                    runnable!!.run()
                } finally {
                    runner.scheduleNext()
                }
                return
            }
            15 -> {
                val processor = first as ExecutionProcessor
                val spec = second as WorkSpecHolder
                // Listeners are called while processor.lock is held, so whatever they do runs
                // inside that lock.
                synchronized(processor.lock) {
                    // The listener collection is read and walked while the lock is held. Every
                    // listener gets the same spec and the same false flag.
                    val listeners = processor.listeners
                    for (listener in listeners) {
                        listener.onExecuted(spec, false)
                    }
                }
                return
            }
            16 -> {
                // Cancels second only when first's future has reached a Cancellation state.
                // Otherwise run does nothing.
                if ((first as WorkRunner).resultFuture.state is Cancellation) {
                    (second as ResultFuture).cancel(true)
                }
                return
            }
            17 -> {
                val adErrorListener = first as AdErrorListenerImpl
                val event = second as ErrorEventArg
                val api = adErrorListener.api
                // The reply from Dart comes back through a ChannelReply that wraps this callback,
                // created fresh on each run.
                val callback = ReplyCallback(12)
                val registrar = api.registrar
                // The ignore flag is checked before the instance lookup, so nothing is sent while
                // it is set, even for a registered listener. The error returned by createError is
                // not used by this branch, so both failure paths just reach the return. The
                // payload is the two-element list of listener and event, in that order.
                if (registrar.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (registrar.instanceManager.containsInstance(adErrorListener)) {
                    BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdErrorListener.onAdError",
                        registrar.codec()
                    ).send(
                        listOf(adErrorListener, event),
                        ChannelReply(callback, 1)
                    )
                } else {
                    ErrorFactory.createError(
                        "missing-instance-error",
                        "Callback to `AdErrorListener.onAdError` failed because native instance was not in the instance manager.",
                        ""
                    )
                }
                return
            }
            18 -> {
                // Follows the same check order and payload shape as branch 17, but targets the
                // onAdEvent channel with an ad event.
                val adEventListener = first as AdEventListenerImpl
                val event = second as AdEventImpl
                val api = adEventListener.api
                val callback = ReplyCallback(12)
                val registrar = api.registrar
                if (registrar.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (registrar.instanceManager.containsInstance(adEventListener)) {
                    BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdEventListener.onAdEvent",
                        registrar.codec()
                    ).send(
                        listOf(adEventListener, event),
                        ChannelReply(callback, 2)
                    )
                } else {
                    ErrorFactory.createError(
                        "missing-instance-error",
                        "Callback to `AdEventListener.onAdEvent` failed because native instance was not in the instance manager.",
                        ""
                    )
                }
                return
            }
            19 -> {
                // Follows the same pattern as branch 17, but sends the loaded-ads event on the
                // onAdsManagerLoaded channel.
                val adsLoadedListener = first as AdsLoadedListenerImpl
                val event = second as AdsManagerLoadedEventImpl
                val api = adsLoadedListener.api
                val callback = ReplyCallback(12)
                val registrar = api.registrar
                if (registrar.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (registrar.instanceManager.containsInstance(adsLoadedListener)) {
                    BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdsLoadedListener.onAdsManagerLoaded",
                        registrar.codec()
                    ).send(
                        listOf(adsLoadedListener, event),
                        ChannelReply(callback, 3)
                    )
                } else {
                    ErrorFactory.createError(
                        "missing-instance-error",
                        "Callback to `AdsLoadedListener.onAdsManagerLoaded` failed because native instance was not in the instance manager.",
                        ""
                    )
                }
                return
            }
            20 -> {
                // The instance check here is on the player holder, not on the callback being
                // added, and the list sends the player first.
                val player = first as ApiHolder
                val playerCallback = second as VideoAdPlayerCallbackImpl
                val api = player.api
                val callback = ReplyCallback(12)
                val registrar = api.registrar
                if (registrar.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (registrar.instanceManager.containsInstance(player)) {
                    BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.addCallback",
                        registrar.codec()
                    ).send(
                        listOf(player, playerCallback),
                        ChannelReply(callback, 9)
                    )
                } else {
                    ErrorFactory.createError(
                        "missing-instance-error",
                        "Callback to `VideoAdPlayer.addCallback` failed because native instance was not in the instance manager.",
                        ""
                    )
                }
                return
            }
            21 -> {
                // This mirrors branch 20, with the removeCallback channel and the instance check
                // again on the player holder.
                val player = first as ApiHolder
                val playerCallback = second as PlayerCallback
                val api = player.api
                val callback = ReplyCallback(12)
                val registrar = api.registrar
                if (registrar.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (registrar.instanceManager.containsInstance(player)) {
                    BasicMessageChannel(
                        registrar.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.removeCallback",
                        registrar.codec()
                    ).send(
                        listOf(player, playerCallback),
                        ChannelReply(callback, 13)
                    )
                } else {
                    ErrorFactory.createError(
                        "missing-instance-error",
                        "Callback to `VideoAdPlayer.removeCallback` failed because native instance was not in the instance manager.",
                        ""
                    )
                }
                return
            }
            22 -> {
                // The stopper's launcher must be a WorkLauncher, or the cast throws before
                // stopWork is reached. The token and the constant 3 are passed on unchanged.
                val stopper = first as WorkStopper
                val token = second as RunToken
                (stopper.launcher as WorkLauncher).stopWork(token, 3)
                return
            }
            // second is passed without a cast, so any value, including null, reaches success.
            23 -> {
                (first as ChannelErrorSender).result.success(second)
                return
            }
            // Unlike branch 23, the value must be an ArrayList. A null second fails this cast
            // because the target type is non-null.
            24 -> {
                (first as ListReplier).result.success(second as ArrayList<Any?>)
                return
            }
            25 -> {
                ExternalParser.writeToStdin(first as java.lang.Process, second as java.io.InputStream)
                return
            }
            26 -> {
                AsyncProcessor.countTotal(first as AsyncProcessor, second as TotalCounter)
                return
            }
            27 -> {
                val heartbeatLogger = first as HeartbeatLogger
                val bundle = second as Bundle
                // Logging is skipped entirely while CrashShield reports HeartbeatLogger as
                // disabled. Any Throwable from logEvent goes to handleCrash instead of leaving
                // run.
                if (!CrashShield.isDisabled(HeartbeatLogger::class.java)) {
                    try {
                        heartbeatLogger.eventLogger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (t: Throwable) {
                        CrashShield.handleCrash(t, HeartbeatLogger::class.java)
                    }
                }
                return
            }
            28 -> {
                val context = first as Context
                val listener = second as AudioReadyListener
                // The nullable cast stores null rather than throwing if no service is returned.
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                AudioManagerCompat.audioManager = audioManager
                // The listener is told it is ready only after the shared
                // AudioManagerCompat.audioManager field has been overwritten, possibly with null.
                // Each run replaces the value stored by the previous run.
                listener.onReady()
                return
            }
            else -> {
                // This branch is reached through the secondary constructor and through any opcode
                // not listed above. An empty list does nothing, and currentState is read again for
                // each listener rather than once before the loop.
                val listeners = second as List<StateListener>
                val tracker = first as StateTracker
                for (listener in listeners) {
                    listener.onStateChanged(tracker.currentState)
                }
                return
            }
        }
    }
}
