/*
 * Bundles many unrelated jobs into one Runnable: the opcode fixed at construction picks the
 * branch, and each branch first casts target to the type it needs, so a mismatched pair throws
 * ClassCastException when run. The jobs range from sending a video ad player release call to Dart
 * and pushing network status, through immersive navigation, bandwidth meter resets, audio output
 * and session handling and queued player message delivery, to delegating a constrained WorkManager
 * job. Opcode 11 schedules another TaskRunnable with opcode 12, which falls into the else branch
 * and cancels the job it wraps, so the class also runs its own cleanup.
 */
package app.pigeon

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.media3.common.audio.AudioManagerCompat
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import audio.OutputChangeReceiver
import bandwidth.MeterReference
import com.google.common.base.Ascii
import com.solriria.live.app.MainActivity
import connectivity.NetworkStatusStreamer
import constraints.ConstraintListener
import coroutines.CancellableJob
import coroutines.TaskDispatcher
import errors.ErrorFactory
import executors.ImmediateExecutor
import handlers.ReplyCallback
import futures.Cancellation
import io.flutter.plugin.common.BasicMessageChannel
import java.io.InputStream
import java.util.Locale
import media.AudioSessionEvent
import media.EventDispatcher
import media.LogHelper
import media.NetworkTypeTask
import model.Components
import org.apache.tika.parser.external.ExternalParser
import player.AudioOutputListener
import player.InternalPlayer
import player.PlayerCore
import player.PlayerError
import player.QueuedMessage
import plugin.PendingCall
import plugin.WorkerCompletion
import receivers.ReceiverRegistration
import replies.ChannelReply
import status.StatusHelper
import tasks.ScheduledTask
import workers.WorkerTags
import workimpl.WorkManagerHandle

/** Runs one of several small tasks on [target]; [opcode] selects which one. */
class TaskRunnable(val target: Any, val opcode: Int) : Runnable
{
    // Any player argument is ignored; the queued message becomes the target with opcode 10, which
    // delivers it.
    constructor(player: InternalPlayer, message: QueuedMessage) : this(message, 10)

    @Suppress("UNCHECKED_CAST")
    override fun run()
    {
        when (opcode)
        {
            0 ->
            {
                // The instance check and the sent argument both use the ApiHolder itself, not the
                // wrapped api.
                target as ApiHolder
                val api = target.api
                val callback = ReplyCallback(12)
                val registrar = api.registrar
                val errorCode: String
                val errorMessage: String
                // The ignore flag is checked first, so it wins even when the holder is registered;
                // either failure passes its code and message to ErrorFactory.createError and
                // nothing is sent.
                if (registrar.ignoreCallsToDart)
                {
                    errorCode = "ignore-calls-error"
                    errorMessage = "Calls to Dart are being ignored."
                }
                else
                {
                    if (registrar.instanceManager.containsInstance(target))
                    {
                        val binaryMessenger = registrar.binaryMessenger
                        val codec = registrar.codec()
                        BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.interactive_media_ads.VideoAdPlayer.release", codec)
                            .send(listOf(target), ChannelReply(callback, 14))
                        return
                    }
                    errorCode = "missing-instance-error"
                    errorMessage = "Callback to `VideoAdPlayer.release` failed because native instance was not in the instance manager."
                }
                ErrorFactory.createError(errorCode, errorMessage, "")
            }
            1 ->
            {
                target as NetworkStatusStreamer
                val eventSink = target.eventSink
                val connectivityManager = target.connectivity.manager as ConnectivityManager
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // The capabilities of the active network, as StatusHelper.describe renders them,
                // are emitted as one success event.
                eventSink.success(StatusHelper.describe(capabilities)) 
            }
            2 ->
            {
                target as InputStream
                ExternalParser.drainQuietly(target) 
            }
            3 ->
            {
                target as ScheduledTask
                target.refresh() 
            }
            4 ->
            {
                target as PendingCall
                target.result.notImplemented() 
            }
            5 ->
            {
                target as MainActivity
                // On API 30 and later nothing changes while the keyboard is showing; null root
                // insets skip that check and the bars are hidden, and a null insets controller
                // leaves everything as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    val insets = target.window.decorView.rootWindowInsets 
                    if (insets != null && insets.isVisible(WindowInsets.Type.ime())) { return }
                    else
                    {
                        val controller = target.window.insetsController
                        if (controller != null)
                        {
                            // With this behavior a swipe reveals the hidden bars only transiently.
                            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                            controller.hide(WindowInsets.Type.navigationBars()) 
                        } 
                    } 
                } 
                else
                {
                    // The OR keeps flags that are already set and adds hidden, sticky navigation.
                    target.window.decorView.setSystemUiVisibility(target.window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) 
                } 
            }
            6 ->
            {
                target as NetworkTypeTask
                // If the reference yields null, the network change is dropped.
                val reference = target.listenerRef.get() as MeterReference?
                if (reference != null)
                {
                    val networkType = target.observer.networkType()
                    val meter = reference.meter
                    // All reads and resets below happen while holding the meter's monitor.
                    synchronized(meter)
                    {
                        val previousType = meter.networkType
                        // Proceeds only when the old type is 0 or resets on change are enabled,
                        // and either the type changed or no country code is known yet. Example:
                        // old 0, new 2 proceeds; old 2, new 5 with resetOnNetworkTypeChange false
                        // does nothing.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange) && (previousType != networkType || meter.countryCode == null))
                        {
                            meter.networkType = networkType
                            // For types 0, 1 and 8 only the stored type is updated; the estimate
                            // and counters are kept.
                            if (networkType != 1 && networkType != 0 && networkType != 8)
                            {
                                if (meter.countryCode == null)
                                {
                                    val context = meter.context
                                    // The country comes from the telephony network ISO code when a
                                    // context, a manager and a non-empty code exist, otherwise
                                    // from the default locale; Ascii.toUpperCase changes only
                                    // ASCII letters, independent of locale.
                                    val telephonyManager = if (context != null) context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? else null
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    meter.countryCode = if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso))
                                    {
                                        Ascii.toUpperCase(networkCountryIso!!)
                                    }
                                    else
                                    {
                                        Ascii.toUpperCase(Locale.getDefault().country)
                                    }
                                }
                                // The bitrate estimate restarts from the initial value for the new
                                // type before the pending sample is reported with it.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
                                val now = SystemClock.elapsedRealtime()
                                var timeMs = 0
                                // Elapsed time counts only while transfers are active: with one
                                // transfer, a start at 1000 ms and now at 1500 ms report 500; with
                                // none they report 0.
                                if (meter.activeTransfers > 0) { timeMs = (now - meter.sampleStartTimeMs).toInt() } 
                                meter.notifyBandwidthSample(timeMs, meter.sampleBytes, meter.bitrateEstimate)
                                // After reporting, the sample window restarts at now and the byte
                                // and time totals are zeroed, so later estimates start from the
                                // new network alone.
                                meter.sampleStartTimeMs = now
                                meter.sampleBytes = 0L
                                meter.totalBytes = 0L 
                                meter.totalElapsedTimeMs = 0L
                                val percentile = meter.percentile
                                percentile.samples.clear() 
                                // The percentile's samples, index and weight are cleared along
                                // with the meter totals.
                                percentile.currentSortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0 
                            } 
                        } 
                    }
                } 
            }
            7 ->
            {
                // The stored receiver is unregistered from the stored context; Android throws
                // IllegalArgumentException if that receiver is not currently registered.
                target as ReceiverRegistration
                (target.context as Context).unregisterReceiver(target.receiver as OutputChangeReceiver)
            }
            8 ->
            {
                target as OutputChangeReceiver
                val registration = target.registration as ReceiverRegistration
                // A registration no longer marked registered turns the broadcast into a no-op;
                // otherwise the owner's playback state is changed with arguments 3 and false.
                if (!registration.registered) { return }
                (target.listener as AudioOutputListener).owner.changePlaybackState(3, false) 
            }
            9 ->
            {
                target as PlayerCore
                val audioSession = target.audioSession
                val context = target.context
                // A fresh session id is generated and stored first, so it is kept even when the
                // event below is dropped.
                val sessionId = AudioManagerCompat.getAudioManager(context).generateAudioSessionId() 
                audioSession.sessionId = sessionId
                val updateAudioSessionIdEvent = AudioSessionEvent(audioSession, sessionId, 0)
                val dispatcher = audioSession.dispatcher as EventDispatcher
                // The event is posted only while the dispatcher's looper thread is alive; once
                // that thread has ended the id change is not announced.
                if (dispatcher.handler.looper.thread.isAlive)
                {
                    dispatcher.post(updateAudioSessionIdEvent) 
                } 
            }
            10 ->
            {
                target as QueuedMessage
                try
                {
                    // Takes the message's lock once before delivering it.
                    synchronized(target) {}
                    try
                    {
                        // The finally marks the message processed whether delivery succeeds or
                        // throws.
                        target.handler.handleMessage(target.messageType, target.payload) 
                    } 
                    finally
                    {
                        target.markAsProcessed(true) 
                    } 
                    return
                }
                catch (error: PlayerError)
                {
                    LogHelper.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    // A PlayerError is logged and rethrown wrapped in RuntimeException; other
                    // exceptions pass through unwrapped, after the finally above has run.
                    throw RuntimeException(error)
                }
            }
            11 ->
            {
                target as ConstraintTrackingWorker
                // If the future already holds a cancellation, nothing is done.
                if (target.future.value is Cancellation) { return } 
                var className: String? = null
                // A value under this key that is not a String counts as missing.
                val argument = target.inputData.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (argument is String) { className = argument }
                val logger = Logger.get()
                // A missing or empty class name ends with a failure result on the future.
                if (className == null || className.length == 0)
                {
                    logger.error(WorkerTags.TAG, "No worker to delegate to.") 
                    target.future.set(ListenableWorker.Result.Failure()) 
                    return
                } 
                // The delegate is created from the stored class name with this worker's own
                // context and parameters.
                target.delegate = target.workerFactory.createWorkerWithDefaultFallback(target.applicationContext, className, target.workerParameters) 
                if (target.delegate == null)
                {
                    logger.debug(WorkerTags.TAG, "No worker to delegate to.") 
                    target.future.set(ListenableWorker.Result.Failure()) 
                    return
                } 
                val workManager = WorkManagerHandle.getInstance(target.applicationContext)
                val workSpecDao = workManager.database.workSpecDao()
                val workSpecId = target.id.toString()
                val workSpec = workSpecDao.getSpec(workSpecId)
                // If no spec is stored for this id, the result is also a failure.
                if (workSpec == null)
                {
                    target.future.set(ListenableWorker.Result.Failure()) 
                    return
                } 
                val trackers = workManager.trackers
                val constraintsTracker = StatusHelper(trackers)
                val dispatcher = (workManager.taskExecutor as Components).dispatcher as TaskDispatcher
                // The job is obtained from ConstraintListener.listen using the tracker, the spec
                // and the task executor's dispatcher.
                val job = ConstraintListener.listen(constraintsTracker, workSpec, dispatcher, target)
                // When the future completes, opcode 12 (the else branch) cancels the job. The
                // listener is added before the constraint check, so every later exit path cancels
                // it too.
                target.future.addListener(TaskRunnable(job, 12), ImmediateExecutor()) 
                val isConstrained = constraintsTracker.areConstraintsMet(workSpec)
                // Only an explicit false from areConstraintsMet requests a retry here; a met check
                // continues to start the delegate.
                if (isConstrained == false)
                {
                    val message = "Constraints not met for delegate ${className}. Requesting retry."
                    logger.debug(WorkerTags.TAG, message) 
                    target.future.set(ListenableWorker.Result.Retry()) 
                    return
                } 
                logger.debug(WorkerTags.TAG, "Constraints met for delegate ${className}") 
                try
                {
                    // The delegate was checked for null above.
                    val future = target.delegate!!.startWork() 
                    // When the delegate's future completes, WorkerCompletion with 9, this worker
                    // and that future runs on the background executor.
                    future.addListener(WorkerCompletion(9, target, future), target.backgroundExecutor)
                } catch (throwable: Throwable)
                {
                    val tag = WorkerTags.TAG
                    val message = "Delegated worker $className threw exception in startWork."
                    // The throwable is logged only when the logging level is DEBUG or lower.
                    if (logger.loggingLevel <= Log.DEBUG)
                    {
                        Log.d(tag, message, throwable) 
                    }
                    // areConstraintsUnmet is read under the lock. If it is set, the result is a
                    // retry; otherwise it is a failure.
                    synchronized(target.lock)
                    {
                        if (target.areConstraintsUnmet)
                        {
                            logger.debug(tag, "Constraints were unmet, Retrying.") 
                            target.future.set(ListenableWorker.Result.Retry()) 
                        } 
                        else
                        {
                            target.future.set(ListenableWorker.Result.Failure()) 
                        } 
                    }
                } 
            }
            else ->
            {
                // Reached by opcode 12 from the opcode 11 listener and by any other unmatched
                // opcode; the job is cancelled with a null argument.
                target as CancellableJob
                target.cancel(null)
            }
        }
    }
}
