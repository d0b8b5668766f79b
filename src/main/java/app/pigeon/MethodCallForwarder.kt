package app.pigeon

import app.tasks.DispatchRunnable
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors

/** Runs each call as DispatchRunnable [opcode] on [target], off the main thread. */
class MethodCallForwarder(private val target: Any, private val opcode: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        executor.execute(DispatchRunnable(call.method, call.arguments, target, result, opcode))
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
