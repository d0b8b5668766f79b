/*
 * Flutter activity that allows picture-in-picture only while Dart reports an active room, no media
 * picker is open, and the device supports the feature on API 26 or later. Dart toggles these flags
 * over the room_pip channel, and every flag change, resume or regained focus rebuilds square PiP
 * params from the current flags. On API 31 and later the system auto-enters PiP from those params;
 * below that, onUserLeaveHint enters it manually. Dart is told "preparePip" before entry and
 * "pipModeChanged" on changes, and two further channels serve the audio library and screen
 * protection.
 */
package com.solriria.live.app

import android.annotation.TargetApi
import android.app.PictureInPictureParams
import android.app.PictureInPictureUiState
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Rational
import app.pigeon.MethodCallForwarder
import app.ui.ActivityHolder
import app.ui.ActivityMethodHandler
import app.ui.WindowLayoutListener
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    private var pipChannel: MethodChannel? = null
    /**
     * Both flags start false, so PiP stays off until Dart calls setRoomActive with true.
     */
    private var roomActive = false
    private var mediaPickerActive = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel a check that is still pending.
     */
    private val pipCheckTask = Runnable { checkAndApplyPip() }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // The window layout listener is attached only on API 30 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                WindowLayoutListener(this)
            )
        }

        pipChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.showlive/room_pip"
        ).also {
            it.setMethodCallHandler(ActivityMethodHandler(this, 0))
        }

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.showlive/room_audio_library"
        ).setMethodCallHandler(MethodCallForwarder(ActivityHolder(this), 20))
        // ── Screen-protection channel ────────────────────────────────────────
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            screenProtectionChannelName,
        ).setMethodCallHandler(ActivityMethodHandler(this, 1))
    }

    /**
     * Property initializers run during construction, so this name is set before
     * configureFlutterEngine reads it even though it is declared later.
     */
    private val screenProtectionChannelName = "com.showlive/screen_protection"
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Removing first keeps at most one check pending; gaining focus schedules it 1200 ms
        // later, and losing focus only cancels it.
        mainHandler.removeCallbacks(pipCheckTask)
        if (hasFocus) {
            mainHandler.postDelayed(pipCheckTask, 1200)
        }
    }

    private fun checkAndApplyPip() {
        if (roomActive && !mediaPickerActive && isPipAvailable()) {
            setPictureInPictureParams(buildPipParams())
        }
    }

    override fun onResume() {
        super.onResume()
        mainHandler.removeCallbacks(pipCheckTask)
        // Resume schedules the check after 300 ms, replacing any check still pending from a focus
        // change.
        mainHandler.postDelayed(pipCheckTask, 300)
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(pipCheckTask)
        super.onDestroy()
    }

    // ── Availability ──────────────────────────────────────────────────────────

    private fun isPipAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    @TargetApi(Build.VERSION_CODES.O)
    private fun buildPipParams(): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(1, 1))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Auto-enter lets the system enter PiP on leaving the app without a manual
            // enterPictureInPictureMode call, and it mirrors the same two flags.
            builder.setAutoEnterEnabled(roomActive && !mediaPickerActive)
        }

        return builder.build()
    }

    /**
     * The passed params are ignored and rebuilt from the current flags, so every caller applies
     * the latest state, and nothing is applied when PiP is unavailable.
     */
    override fun setPictureInPictureParams(params: PictureInPictureParams) {
        if (isPipAvailable()) super.setPictureInPictureParams(buildPipParams())
    }

    override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
        // Returns false without entering while the room is inactive, a picker is open or PiP is
        // unsupported; otherwise Dart gets preparePip before the system call.
        if (!roomActive || mediaPickerActive || !isPipAvailable()) return false
        pipChannel?.invokeMethod("preparePip", null)
        return super.enterPictureInPictureMode(buildPipParams())
    }

    // ── PIP state listeners ────────────────────────────────────────────────────

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipChannel?.invokeMethod("pipModeChanged", isInPictureInPictureMode)
    }

    @TargetApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    override fun onPictureInPictureUiStateChanged(pipState: PictureInPictureUiState) {
        super.onPictureInPictureUiStateChanged(pipState)
        // The SDK check guards the isTransitioningToPip read, so preparePip is sent only for a
        // system-started transition while PiP is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&
            pipState.isTransitioningToPip && roomActive && !mediaPickerActive
        ) {
            pipChannel?.invokeMethod("preparePip", null)
        }
    }

    // ── Fallback for API < 31 ─────────────────────────────────────────────────

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (roomActive && !mediaPickerActive && isPipAvailable()) {
            pipChannel?.invokeMethod("preparePip", null)
            // On API 31 and later auto-enter handles entry, so only older versions enter here; a
            // refused entry is reported as pipModeChanged false to match the preparePip already
            // sent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                @Suppress("DEPRECATION")
                if (!enterPictureInPictureMode(buildPipParams())) {
                    pipChannel?.invokeMethod("pipModeChanged", false)
                }
            }
        }
    }

    // ── Method-channel handler ────────────────────────────────────────────────

    companion object {
        /**
         * Handles setRoomActive, setMediaPickerActive and getPipMode, replying exactly once
         * through result; any other method gets notImplemented.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun handleMethodCall(activity: MainActivity, call: MethodCall, result: MethodChannel.Result) {
            when (call.method) {
                "setRoomActive" -> {
                    // A null or non-Boolean argument counts as false, which disables PiP.
                    activity.roomActive = call.arguments as? Boolean ?: false
                    if (activity.isPipAvailable()) {
                        // Params are rebuilt at once so auto-enter follows the new flag without
                        // waiting for the next focus or resume check.
                        activity.setPictureInPictureParams(activity.buildPipParams())
                    }
                    result.success(null)
                }
                "setMediaPickerActive" -> {
                    activity.mediaPickerActive = call.arguments as? Boolean ?: false
                    if (activity.isPipAvailable()) {
                        activity.setPictureInPictureParams(activity.buildPipParams())
                    }
                    result.success(null)
                }
                "getPipMode" -> result.success(activity.isInPictureInPictureMode)
                else -> result.notImplemented()
            }
        }
    }
}
