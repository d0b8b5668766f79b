package support

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** Plays Dart on the other side of a stand-in messenger: calls in, and records what the platform sends. */
class Dart(platform: BinaryMessenger) {
    val side: BinaryMessenger = platform.dart()
    val received = mutableListOf<Pair<String, Any?>>()

    /** Sends [message] on [channel] and gives back the reply. */
    fun send(channel: String, message: Any?): Any? {
        var answer: Any? = null
        side.send(channel, message) { answer = it }
        return answer
    }

    fun call(channel: String, method: String, arguments: Any? = null): Any? = send(channel, MethodCall(method, arguments))

    /** Records every message sent to Dart on [channel]; method calls are recorded as (method, arguments). */
    fun listen(channel: String, reply: Any? = null) {
        side.setMessageHandler(channel) { message, r ->
            received += if (message is MethodCall) message.method to message.arguments else channel to message
            r.reply(reply)
        }
    }
}

/** A MethodChannel.Result that records its one answer. */
class RecordingResult : MethodChannel.Result {
    val answers = mutableListOf<List<Any?>>()
    override fun success(result: Any?) { answers += listOf("success", result) }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers += listOf("error", errorCode, errorMessage, errorDetails) }
    override fun notImplemented() { answers += listOf("notImplemented") }
}
