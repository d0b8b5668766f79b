/*
 * Runs one of twenty-one jobs, picked by an integer selector, using four untyped values captured
 * at construction and cast back inside run. Most branches just pass their four values to one
 * static or instance method. The longer branches do these jobs: release an AudioTrack and drop a
 * shared executor reference count; build a dynamic proxy and reflectively invoke a target under
 * CrashShield; classify button text with a predictor; hand an event to a transport backend;
 * reschedule work; list or copy device audio for a MethodChannel caller. Values must match the
 * types the chosen branch casts to, or run throws ClassCastException. Selectors outside 0..19
 * reach the audio branch.
 */
package app.tasks

import android.media.AudioTrack
import android.net.http.SslError
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.work.impl.WorkDatabase
import sdk.AppContextProvider
import callbacks.PostedTask
import results.ChannelErrorSender
import classifier.ButtonTextModel
import app.analytics.ModelUtils
import classifier.ResultSink
import com.blackbox.plog.pLogs.PLog
import com.blackbox.plog.pLogs.models.LogLevel
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import app.ui.ActivityHolder
import inference.Predictor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import jobs.SchedulingTask
import web.LanguageResolver
import playback.ReleaseCallback
import proxy.CallArgs
import proxy.CompletionProxyInvoker
import proxy.ProxyHandler
import proxy.ProxyInvoker
import proxy.ReflectionUtil
import remote.TransportBackendImpl
import replies.ChannelErrorReporter
import replies.MethodResultReply
import results.ResultHandle
import safety.CrashShield
import scheduling.EventScheduler
import storage.SerialExecutor
import transport.EventPayload
import transport.TransportContext
import workschedule.SchedulerUtils
import workschedule.WorkScheduler
import app.webview.WorkSpecHolder
import java.lang.reflect.Proxy
import java.util.Locale
import org.json.JSONObject

/**
 * All five fields are fixed in the constructor, so repeated calls to run repeat the same job with
 * the same values.
 */
class DispatchRunnable : Runnable {
    /**
     * Picks the branch in run: 0 through 19 each name a job, and any other value goes to the
     * audio-library branch.
     */
    val selector: Int
    /**
     * The meaning of first through fourth depends on selector, and they are checked only by the
     * casts in run, never at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
    override fun run() {
        when (selector) {
        // Flushes and releases the track, then in finally notifies the callback and drops a shared
        // executor reference, so both still happen if flush or release throws.
        0 -> {
            val track = first as AudioTrack
            val callback = second as ReleaseCallback?
            val callbackHandler = third as Handler
            val token = fourth as ReleaseToken?
            try {
                track.flush()
                track.release()
            } finally {
                // The callback is posted, wrapped in PostedTask with selector 6 and the token,
                // only when it is non-null and the handler's looper thread is still alive, so
                // nothing is queued for a thread that has ended.
                if (callback != null && callbackHandler.looper.thread.isAlive) {
                    callbackHandler.post(PostedTask(6, callback, token))
                }
                // The count changes under ExecutorHolder.lock so concurrent releases see one
                // value; with two users it goes 2 to 1 to 0, and only the release that reaches 0
                // shuts the executor down and clears it.
                synchronized(ExecutorHolder.lock) {
                    ExecutorHolder.refCount -= 1
                    if (ExecutorHolder.refCount == 0) {
                        // Last user released, shut down
                        ExecutorHolder.executor!!.shutdown()
                        ExecutorHolder.executor = null
                    }
                }
            }

        }
        // Sends an error to a MethodChannel result as code, message and details; the details value
        // is passed uncast and may be null.
        1 -> {
            (first as MethodChannel.Result).error(second as String?, third as String?, fourth)
        }
        // Wraps the invoker's interface in a dynamic proxy backed by ProxyHandler, then
        // reflectively calls the target method with the adapted arguments and that proxy.
        2 -> {
            val invoker = first as ProxyInvoker
            val completionHandler = second as Runnable?
            val args = third as CallArgs
            val finalArgs = fourth as ArrayList<Any?>

            if (CrashShield.isDisabled(ProxyInvoker::class.java)) return
            try {
                // Proxy.newProxyInstance takes an array of interfaces; this one has a single
                // entry, loaded from that interface's own class loader.
                val proxies = arrayOfNulls<Class<*>>(1)
                proxies[0] = invoker.interfaceClass

                // ProxyHandler gets the completion handler directly and mode 0; selector 3 passes
                // it in an array with mode 1.
                val callbackProxy = Proxy.newProxyInstance(
                    invoker.interfaceClass.classLoader,
                    proxies,
                    ProxyHandler(invoker, completionHandler, 0)
                )

                val callArgs = invoker.argsAdapter.adapt(args, finalArgs)
                val targetClass = invoker.targetClass
                val method = invoker.method

                // The fallback stays null when CrashShield has disabled the invoker or reading it
                // throws; that throw is reported against the invoker and the invocation still goes
                // ahead with null.
                var fallback: Any? = null
                if (!CrashShield.isDisabled(invoker)) {
                    try {
                        fallback = invoker.fallback
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(e, invoker)
                    }
                }
                // Any failure in proxy creation, argument adaptation or the call itself is caught
                // below and reported against the ProxyInvoker class instead of leaving run.
                ReflectionUtil.invoke(targetClass, method, fallback, callArgs, callbackProxy)
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, ProxyInvoker::class.java)
            }
        }
        // Same flow as selector 2, but for a CompletionProxyInvoker whose completion Runnable is
        // non-null.
        3 -> {
            val invoker = first as CompletionProxyInvoker
            val completionHandler = second as Runnable
            val args = third as CallArgs
            val finalArgs = fourth as ArrayList<Any?>

            if (CrashShield.isDisabled(CompletionProxyInvoker::class.java)) return
            try {
                val proxies = arrayOfNulls<Class<*>>(1)
                proxies[0] = invoker.interfaceClass

                val callbackProxy = Proxy.newProxyInstance(
                    invoker.interfaceClass.classLoader,
                    proxies,
                    ProxyHandler(invoker, arrayOf(completionHandler), 1)
                )

                // When prepare returns null the branch ends with no invocation and no crash
                // report.
                val callArgs = invoker.prepare(args, finalArgs) ?: return
                val targetClass = invoker.targetClass
                val method = invoker.method

                var fallback: Any? = null
                if (!CrashShield.isDisabled(invoker)) {
                    try {
                        fallback = invoker.fallback
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(e, invoker)
                    }
                }
                ReflectionUtil.invoke(targetClass, method, fallback, callArgs, callbackProxy)
            } catch (e: Throwable) {
                CrashShield.handleCrash(e, CompletionProxyInvoker::class.java)
            }
        }
        4 -> {
            UserMetadata.setNewSession(first as UserMetadata, second as String?, third as Map<String?, String?>?, fourth as MutableList<String?>?)
        }
        5 -> {
            // Log level comes last here; selectors 6 and 7 take the level third and an error
            // fourth.
            PLog.logThis(first as String,second as String,third as String,fourth as LogLevel)
        }
        6 -> {
            // Selectors 6 and 7 differ only in the cast of fourth: Exception here, any Throwable
            // in 7.
            PLog.logExc(first as String,second as String,third as LogLevel,fourth as Exception)
        }
        7 -> {
            PLog.logExc(first as String,second as String,third as LogLevel,fourth as Throwable)
        }
        // Classifies a button's text: the features become numbers using the app language, the text
        // is joined with the model's screen name, and the predicted label is stored against
        // inputData.
        8 -> {
            val features = first as JSONObject
            val rawText = second as String
            val model = third as ButtonTextModel
            val inputData = fourth as String
            if (!CrashShield.isDisabled(ButtonTextModel::class.java)) {
                try {
                    // Exceptions in the inner try are caught and dropped, so only Throwables that
                    // are not Exceptions reach CrashShield.
                    try {
                        // The resolved language is lowercased with the default locale before it
                        // shapes both the features and the text input.
                        val appLocale = LanguageResolver.resolve(AppContextProvider.get()).lowercase(Locale.getDefault())
                        val numericValues = ModelUtils.featurize(features, appLocale)
                        val textInput = ModelUtils.buildInput(rawText, model.screenName, appLocale)
                        // With no numeric features, nothing is predicted, stored or reported.
                        if (numericValues != null) {
                            // The predictor gets a one-row batch of each input, so index 0 of the
                            // result is this button's label.
                            val predictions = Predictor.predict(2, arrayOf(numericValues), arrayOf(textInput))
                            if (predictions != null) {
                                val label = predictions[0]
                                ResultSink.store(inputData, label)
                                // The label "other" is stored but not reported; any other label is
                                // reported with the raw text and the numeric features spread as
                                // varargs.
                                if (label != "other") {
                                    ModelUtils.reportButton(label, rawText, *numericValues)
                                }
                            }
                        }
                    } catch (t: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashShield.handleCrash(t, ButtonTextModel::class.java)
                }
            }
        }
        // An unregistered backend name completes the listener with an IllegalArgumentException and
        // logs a warning instead of throwing.
        9 -> {
            val scheduler = first as EventScheduler
            val transportContext = second as TransportContext
            val completionListener = third as ResultHandle
            val event = fourth as EventPayload
            try {
                val backend = scheduler.backends.get(transportContext.backendName)
                if (backend == null) {
                    val error =
                        "Transport backend '" + transportContext.backendName + "' is not registered"
                    EventScheduler.logger.warning(error)
                    completionListener.complete(IllegalArgumentException(error))
                } else {
                    // Cast to the implementation, TransportBackendImpl, to use its createRequest.
                    val request = (backend as TransportBackendImpl).createRequest(event)
                    (scheduler.guard as SerialExecutor).runExclusive(
                        SchedulingTask(scheduler, transportContext, request, 6)
                    )
                    // Null marks success and follows the runExclusive call, which receives a
                    // SchedulingTask with selector 6 that holds scheduler, context and request.
                    completionListener.complete(null)
                }
            } catch (ex: Exception) {
                // Any Exception from lookup, the cast, request creation or scheduling is logged
                // and passed to the listener.
                EventScheduler.logger.warning("Error scheduling event " + ex.message)
                completionListener.complete(ex)
            }
        }
        10 -> {
            // Selectors 10 through 12 forward their four values unchanged to Firebase plugin
            // static helpers; every cast is nullable.
            FlutterFirebaseAnalyticsPlugin.setUserProperty(
            first as FlutterFirebaseAnalyticsPlugin?,
            second as String?,
            third as String?,
            fourth as TaskCompletionSource<Void?>?
            )
        }

        11 -> {
            FlutterFirebaseCorePlugin.initializeApp(
            first as FlutterFirebaseCorePlugin?,
            second as GeneratedAndroidFirebaseCore.CoreFirebaseOptions?,
            third as String?,
            fourth as TaskCompletionSource<GeneratedAndroidFirebaseCore.CoreFirebaseOptions?>?
            )
        }

        12 -> {
            FlutterFirebaseCrashlyticsPlugin.recordError(
            first as FlutterFirebaseCrashlyticsPlugin?,
            second as Map<String?, Any?>?,
            third as Handler?,
            fourth as TaskCompletionSource<Void?>?
            )
        }

        13 -> {
            // Selectors 13 through 16 forward WebView client callbacks, with the client instance
            // first, then the WebView and the callback's own two arguments.
            WebViewClientProxyApi.WebViewClientImpl.onFormResubmission(
            first as WebViewClientProxyApi.WebViewClientImpl?,
            second as WebView?,
            third as Message?,
            fourth as Message?
            )
        }

        14 -> {
            WebViewClientProxyApi.WebViewClientImpl.onReceivedSslError(
            first as WebViewClientProxyApi.WebViewClientImpl?,
            second as WebView?,
            third as SslErrorHandler?,
            fourth as SslError?
            )
        }

        15 -> {
            WebViewClientProxyApi.WebViewClientImpl.onReceivedError(
            first as WebViewClientProxyApi.WebViewClientImpl?,
            second as WebView?,
            third as WebResourceRequest?,
            fourth as WebResourceError?
            )
        }

        16 -> {
            WebViewClientProxyApi.WebViewClientImpl.onReceivedHttpError(
            first as WebViewClientProxyApi.WebViewClientImpl?,
            second as WebView?,
            third as WebResourceRequest?,
            fourth as WebResourceResponse?
            )
        }
        17 -> {
            val allSchedulers = first as List<WorkScheduler>
            val workSpec = second as WorkSpecHolder
            val configuration = third as androidx.work.Configuration
            val workDatabase = fourth as WorkDatabase
            // Every scheduler gets markDone for the work spec id before the single schedule call,
            // which receives the whole list.
            for (scheduler in allSchedulers) {
                scheduler.markDone(workSpec.id)
            }
            SchedulerUtils.schedule(configuration, workDatabase, allSchedulers)

        }
        18 -> {
            // Selectors 18 and 19 report an error through the result held by the sender or the
            // reporter, passing code, message and the uncast details.
            val errorChannel = first as ChannelErrorSender
            val logErrorCode = second as String?
            val errorText = third as String?
            val additionalDetails = fourth

            errorChannel.result.error(logErrorCode, errorText, additionalDetails)
        }
            19 -> {
            val errorChannel = first as ChannelErrorReporter
            val logErrorCode = second as String?
            val errorText = third as String?
            val additionalDetails = fourth

            errorChannel.result.error(logErrorCode, errorText, additionalDetails)
        }
            else -> {
            // Handles the "list" and "import" audio actions and replies on the activity's UI
            // thread through MethodResultReply, with selector 1 for success and 2 for failure.
            val roomAction = first as String?
            val roomArgs = second as Map<*, *>?
            val activity = (third as ActivityHolder).activity
            val channelResult = fourth as MethodChannel.Result?
            var roomOutcome: Any? = null
            try {
                when (roomAction) {
                    "list" -> {
                        // Values that are absent or not numbers count as missing: offset defaults
                        // to 0 and negatives become 0, and limit defaults to 100 and is clamped to
                        // 1..200, so offset -5 with limit 500 gives start 0 and a page of 200.
                        val rawOffset = roomArgs?.get("offset") as? Number
                        val offsetValue = rawOffset?.toInt() ?: 0
                        val start = if (offsetValue < 0) 0 else offsetValue
                        val rawLimit = roomArgs?.get("limit") as? Number
                        val pageSize = rawLimit?.toInt() ?: 100
                        val boundedPageSize = pageSize.coerceIn(1, 200)
                        val songs = ArrayList<Any?>()
                        // The reply refers to songs before the query runs, so a null cursor still
                        // returns an empty list.
                        roomOutcome = songs
                        // Only tracks with a positive duration are listed, sorted by title
                        // ignoring case and then by id, so ties keep one order between pages.
                        val cursor = activity.contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION),
                            "${MediaStore.Audio.Media.DURATION} > 0",
                            null,
                            "${MediaStore.Audio.Media.TITLE} COLLATE NOCASE ASC, ${MediaStore.Audio.Media._ID} ASC"
                        )
                        cursor?.use {
                            // moveToPosition fails when start is past the last row, leaving the
                            // list empty; otherwise rows are added until the page is full or no
                            // rows remain.
                            if (it.moveToPosition(start)) {
                                do {
                                    // Column indices follow the projection order; id becomes a
                                    // string, a null title or artist becomes an empty string, and
                                    // duration stays a Long in milliseconds.
                                    songs.add(mapOf(
                                        Pair("id", it.getLong(0).toString()),
                                        Pair("title", it.getString(1) ?: ""),
                                        Pair("artist", it.getString(2) ?: ""),
                                        Pair("durationMs", it.getLong(3))
                                    ))
                                } while (songs.size < boundedPageSize && it.moveToNext())
                            }
                        }
                    }
                    "import" -> {
                        // A missing, non-string or non-numeric id throws IllegalArgumentException,
                        // which the catch below turns into a failure reply.
                        val audioId = (roomArgs?.get("id") as? String)?.toLongOrNull()
                            ?: throw IllegalArgumentException("Invalid audio ID")
                        val source = android.content.ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            audioId
                        )
                        // The value -1 marks size and modified time as unknown; they keep it when
                        // no row is found, which turns off cache reuse below.
                        var sourceSize = -1L
                        var sourceModified = -1L
                        var extension = "m4a"
                        activity.contentResolver.query(
                            source,
                            arrayOf(
                                MediaStore.Audio.Media.DISPLAY_NAME,
                                MediaStore.Audio.Media.SIZE,
                                MediaStore.Audio.Media.DATE_MODIFIED
                            ),
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                sourceSize = cursor.getLong(1)
                                sourceModified = cursor.getLong(2)
                                val sourceName = cursor.getString(0) ?: ""
                                // The extension is taken after the display name's last dot,
                                // defaulting to m4a, and is kept only if listed: song.MP3 gives
                                // mp3, while notes.txt leaves m4a.
                                val sourceExtension = sourceName.substringAfterLast('.', "m4a")
                                    .lowercase()
                                if (sourceExtension in listOf("mp3", "m4a", "aac", "wav", "ogg", "flac", "opus", "amr")) {
                                    extension = sourceExtension
                                }
                            }
                        }
                        // Copies live in room_music under the app files directory, named by audio
                        // id and extension, with a .partial file for the copy in progress and a
                        // .source file holding the fingerprint.
                        val directory = java.io.File(activity.filesDir, "room_music").apply { mkdirs() }
                        val output = java.io.File(directory, "$audioId.$extension")
                        val temporary =
                            java.io.File(directory, "$audioId.$extension.partial")
                        val metadata =
                            java.io.File(directory, "$audioId.$extension.source")
                        // The fingerprint joins size and modified time with a colon, for example
                        // 2048:17; reuse also requires the cached file's length to equal the
                        // source size.
                        val fingerprint = "$sourceSize:$sourceModified"
                        // Reuse the cached copy while size and modification time still match
                        if (sourceSize > 0 && sourceModified > 0 && output.exists() && output.length() == sourceSize &&
                            metadata.exists() && metadata.readText() == fingerprint
                        ) {
                            roomOutcome = output.absolutePath
                        } else {
                            // Data goes to the partial file first and is renamed into place only
                            // when non-empty, so a failed or empty copy never becomes the output
                            // file.
                            try {
                                val input = activity.contentResolver.openInputStream(source)
                                    ?: throw IllegalStateException("Audio file unavailable")
                                input.use {
                                    temporary.outputStream().use { out -> input.copyTo(out) }
                                }
                                if (temporary.length() == 0L) {
                                    throw IllegalStateException("Empty audio file")
                                }
                                // The old output is removed first because File.renameTo can fail
                                // when the target already exists on some platforms.
                                if (output.exists()) {
                                    output.delete()
                                }
                                val committed = temporary.renameTo(output)
                                if (!committed) {
                                    throw IllegalStateException("Could not save audio")
                                }
                                // The fingerprint is written only after a successful rename, so
                                // later calls can reuse this copy.
                                metadata.writeText(fingerprint)
                                roomOutcome = output.absolutePath
                            } finally {
                                // Runs whether the copy succeeded or failed; after a successful
                                // rename the partial file is already gone and delete simply
                                // returns false.
                                temporary.delete()
                            }
                        }
                    }
                    else -> throw IllegalArgumentException("Unknown audio action")
                }
                // The success reply carries either the song list or the absolute path of the
                // copied file.
                activity.runOnUiThread(MethodResultReply(1, channelResult, roomOutcome))
            } catch (exception: Exception) {
                // Any Exception from either action, including an unknown action, becomes the
                // failure reply on the UI thread instead of leaving run.
                activity.runOnUiThread(MethodResultReply(2, channelResult, exception))
            }

        }
        }
    }
}
