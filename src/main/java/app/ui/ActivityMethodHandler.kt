/*
 * Routes MainActivity method-channel calls. Kind 0 passes each call to
 * MainActivity.handleMethodCall, and other kinds serve setProtected, which sets or clears
 * FLAG_SECURE on the activity's window.
 */
package app.ui

import android.view.WindowManager
import com.solriria.live.app.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** Serves one of MainActivity's channels: kind 0 room picture-in-picture, kind 1 screen protection. */
class ActivityMethodHandler(private val activity: MainActivity, private val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Any kind other than 0 reaches the setProtected branch, not only 1.
        if (kind == 0) return MainActivity.handleMethodCall(activity, call, result)
        when (call.method) {
            "setProtected" -> {
                // A missing or non-Boolean argument counts as false.
                if (call.arguments as? Boolean ?: false) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                // Replies null only after the flag is applied. Any other method name gets
                // notImplemented.
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
