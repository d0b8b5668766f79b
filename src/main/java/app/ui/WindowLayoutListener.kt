package app.ui

import android.view.ViewTreeObserver
import app.pigeon.TaskRunnable
import com.solriria.live.app.MainActivity

/** Hides the navigation bars again after each layout of the activity's window. */
class WindowLayoutListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = TaskRunnable(activity, 5).run()
}
