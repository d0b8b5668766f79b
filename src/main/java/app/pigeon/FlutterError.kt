package app.pigeon

/** An error that goes to Dart as its code, message and details. */
class FlutterError(val code: String, override val message: String? = null, val details: Any? = null) : Throwable(message)
