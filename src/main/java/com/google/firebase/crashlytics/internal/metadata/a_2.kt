package com.google.firebase.crashlytics.internal.metadata

import activity.ActivityDispatcher
import activity.LifecycleHost
import adevents.ErrorEventArg
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import async.ResultFuture
import audio.AudioReadyListener
import channels.UpdateChannel
import collections.ArrayUtils
import com.google.ads.interactivemedia.v3.impl.AdEventImpl
import com.google.ads.interactivemedia.v3.impl.AdsManagerLoadedEventImpl
import com.google.ads.interactivemedia.v3.impl.VideoAdPlayerCallbackImpl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.shaded.protobuf.w0_2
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
 * Runnable whose action is chosen by a, with b and c as that action's two arguments. Each branch
 * casts them to its own types, so a wrong pairing fails with ClassCastException only when run,
 * never at construction.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    /**
     * Builds the default branch: 29 matches no code and falls to else. The arguments are swapped
     * on the way in, so the tracker becomes b and the listener list becomes c.
     */
    constructor(
        results: List<StateListener>,
        result: StateTracker
    ) : this(29, result, results)


    override fun run() {
        // Codes 0 to 28 each select one branch. Any other value runs the else branch.
        when (a) {
            0 -> {
                UserMetadata.updateRolloutsState(b as UserMetadata, c as List<Nothing>)
                return
            }
            1 -> {
                DeviceCacheManager.openSharedPref(b as DeviceCacheManager, c as Context)
                return
            }
            2 -> {
                AppStartTrace.logExperienceTrace(b as AppStartTrace, c as TraceMetric.Builder)
                return
            }
            3 -> {
                `RemoteConfigKt$configUpdates$1$registration$1`.onUpdate(b as UpdateChannel, c as ConfigUpdate)
                return
            }
            4 -> {
                FlutterCallkitIncomingPlugin.EventCallbackHandler.send(
                    b as FlutterCallkitIncomingPlugin.EventCallbackHandler,
                    c as Map<String, Any>
                )
                return
            }
            5 -> {
                val listener = b as LifecycleHost
                val that = c as ActivityDispatcher
                listener.getLifecycle().addObserver(HostObserver(1, that, listener))
                return
            }
            6 -> {
                (b as JobInfoSchedulerService).jobFinished(c as JobParameters, false)
                return
            }
            7 -> {
                ZPNsMessagingBackgroundService.onHandleWork(
                    b as Intent,
                    c as CountDownLatch
                )
                return
            }
            8 -> {
                ImageStreamReader.reportIllegalState(
                    b as EventChannel.EventSink,
                    c as IllegalStateException
                )
                return
            }
            9 -> {
                FlutterFirebaseAuthPlugin.didReinitializeFirebaseCore(
                    b as FlutterFirebaseAuthPlugin,
                    c as TaskCompletionSource<*>
                )
                return
            }
            10 -> {
                // Arguments are passed as c, b here, the reverse of the neighbouring branches.
                FlutterFirebaseCorePlugin.deleteApp(
                    c as TaskCompletionSource<Map<String, Any?>?>,
                    b as String
                )
                return
            }
            11 -> {
                FlutterFirebaseCrashlyticsPlugin.addTestEvent(
                    b as FlutterFirebaseCrashlyticsPlugin,
                    c as String?
                )
                return
            }
            12 -> {
                FlutterFirebasePerformancePlugin.isPerformanceCollectionEnabled((b as PluginCallback), (c as FlutterFirebasePerformancePlugin))
                return
            }
            13 -> {
                JavaScriptChannel.postMessage(b as JavaScriptChannel, c as String?)
                return
            }
            14 -> {
                val lock = b as SequentialRunner
                val runnable = c as Runnable?
                try {
                    // A null runnable throws NullPointerException. The finally block still runs.
                    runnable!!.run()
                } finally {
                    // In finally so the next queued task is scheduled even when this one throws.
                    // The exception still leaves run.
                    lock.scheduleNext()
                }
                return
            }
            15 -> {
                val dispatcher = b as ExecutionProcessor
                val spec = c as WorkSpecHolder
                // Listeners are called while dispatcher.lock is held, so whatever they do runs
                // inside that lock.
                synchronized(dispatcher.lock) {
                    val listeners = dispatcher.listeners
                    for (listener in listeners) {
                        (listener).onExecuted(spec, false)
                    }
                }
                return
            }
            16 -> {
                // Cancels c only when b's future has reached a Cancellation state. Otherwise run
                // does nothing.
                if ((b as WorkRunner).resultFuture.state is Cancellation) {
                    (c as ResultFuture).cancel(true)
                }
                return
            }
            17 -> {
                val adErrorListener = b as AdErrorListenerImpl
                val reply = c as ErrorEventArg
                val ams = adErrorListener.api
                val callback = ReplyCallback(12)
                val core = ams.registrar
                // The message is sent only when calls to Dart are allowed and this listener is
                // still in the instance manager. Otherwise an error object is built and nothing is
                // sent.
                if (core.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (core.instanceManager.containsInstance(adErrorListener)) {
                    // The channel name must match the one the Dart side handles, and the payload
                    // order is the listener first, then the event.
                    BasicMessageChannel(
                        core.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdErrorListener.onAdError",
                        core.codec()
                    ).send(
                        ArrayUtils.listOf(adErrorListener, reply),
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
                val adEventListener = b as AdEventListenerImpl
                val reply = c as AdEventImpl
                val ams = adEventListener.api
                val callback = ReplyCallback(12)
                val core = ams.registrar
                // Same gate and send as code 17, for the ad event callback.
                if (core.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (core.instanceManager.containsInstance(adEventListener)) {
                    BasicMessageChannel(
                        core.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdEventListener.onAdEvent",
                        core.codec()
                    ).send(
                        ArrayUtils.listOf(adEventListener, reply),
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
                val adsLoadedListener = b as AdsLoadedListenerImpl
                val reply = c as AdsManagerLoadedEventImpl
                val ams = adsLoadedListener.api
                val callback = ReplyCallback(12)
                val core = ams.registrar
                // Same gate and send as code 17, for the ads-manager-loaded callback.
                if (core.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (core.instanceManager.containsInstance(adsLoadedListener)) {
                    BasicMessageChannel(
                        core.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.AdsLoadedListener.onAdsManagerLoaded",
                        core.codec()
                    ).send(
                        ArrayUtils.listOf(adsLoadedListener, reply),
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
                val player = b as ApiHolder
                val reply = c as VideoAdPlayerCallbackImpl
                val instanceApi = player.api
                val callback = ReplyCallback(12)
                val core = instanceApi.registrar
                // Same gate as code 17, but registration is checked for player itself, not
                // player.api.
                if (core.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (core.instanceManager.containsInstance(player)) {
                    BasicMessageChannel(
                        core.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.addCallback",
                        core.codec()
                    ).send(
                        ArrayUtils.listOf(player, reply),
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
                val player = b as ApiHolder
                val reply = c as PlayerCallback
                val instanceApi = player.api
                val callback = ReplyCallback(12)
                val core = instanceApi.registrar
                // Mirrors code 20 on the removeCallback channel. Both branches must check the same
                // instance.
                if (core.ignoreCallsToDart) {
                    ErrorFactory.createError("ignore-calls-error", "Calls to Dart are being ignored.", "")
                } else if (core.instanceManager.containsInstance(player)) {
                    BasicMessageChannel(
                        core.binaryMessenger,
                        "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.removeCallback",
                        core.codec()
                    ).send(
                        ArrayUtils.listOf(player, reply),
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
                val adapter = b as WorkStopper
                val item = c as RunToken
                (adapter.launcher as WorkLauncher).stopWork(item, 3)
                return
            }
            23 -> {
                (b as ChannelErrorSender).result.success(c)
                return
            }
            24 -> {
                (b as ListReplier).result.success(c as ArrayList<Any?>)
                return
            }
            25 -> {
                ExternalParser.writeToStdin(b as java.lang.Process, c as java.io.InputStream)
                return
            }
            26 -> {
                AsyncProcessor.countTotal(b as AsyncProcessor, c as TotalCounter)
                return
            }
            27 -> {
                val sender = b as HeartbeatLogger
                val bundle = c as Bundle
                // Logging is skipped while CrashShield reports this class as disabled. Any
                // throwable from logging goes to CrashShield instead of escaping run.
                if (!CrashShield.isDisabled(HeartbeatLogger::class.java)) {
                    try {
                        sender.eventLogger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (t: Throwable) {
                        CrashShield.handleCrash(t, HeartbeatLogger::class.java)
                    }
                }
                return
            }
            28 -> {
                val context = b as Context
                val listenerForeground = c as AudioReadyListener
                // "audio" is the audio service name. The nullable cast stores null rather than
                // throwing if no service is returned.
                val audioManager = context.getSystemService("audio") as AudioManager?
                w0_2.b = audioManager
                // The manager is stored before onReady, so it is already set when the listener
                // runs.
                listenerForeground.onReady()
                return
            }
            else -> {
                val listeners = c as List<StateListener>
                val event = b as StateTracker
                // An empty list notifies no one. currentState is read again for each listener, so
                // a change during the loop reaches only later listeners.
                for (listener in listeners) {
                    listener.onStateChanged(event.currentState)
                }
                return
            }
        }
    }
}
