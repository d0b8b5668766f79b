/*
 * Serves Dart calls against an AdSlotImpl, each handler instance answering the one call its opcode
 * selects: reading the container, height or width, deriving a Boolean from the container,
 * replacing the container, or setting the size. Each branch casts the message to a list whose
 * first element is the slot, then does its work inside a try block. A success is replied as a
 * one-element list holding the value, or null for setters, while any Throwable is turned by a
 * local wrapError into a three-element error list.
 */
package app.pigeon

import android.util.Log
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.impl.AdSlotFunction
import com.google.ads.interactivemedia.v3.impl.AdSlotImpl
import com.google.ads.interactivemedia.v3.internal.zzpl
import io.flutter.plugin.common.BasicMessageChannel

/** Handles the AdSlot channel messages; [opcode] selects which call is served. */
@Suppress("PropertyName")
class AdSlotMessageHandler(val api: AdSlotHost?, val opcode: Int) :
    BasicMessageChannel.MessageHandler<Any?> {
    /**
     * The message casts sit outside each try block: a message that is not a list, or whose first
     * element is not an AdSlotImpl, throws out of onMessage instead of producing an error reply.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (opcode) {
            0 -> {
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl

                // Builds the error reply as three elements; a FlutterError passes its own code,
                // message and details through unchanged.
                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        // Any other Throwable becomes its simple class name, its toString text,
                        // and a details string joining the cause with the full stack trace; a null
                        // cause appears as the text null.
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                // The reply is chosen in either path and sent once after the try, so a call that
                // gets this far receives exactly one reply, value or error.
                var wrapped: List<Any?>
                try {
                    // A failure in get() or in the cast to ViewGroup is caught below and replied
                    // as an error list rather than a value.
                    wrapped = listOf<Any?>(anInstanceArg.container.get() as ViewGroup)
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
            1 -> {
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl

                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                var wrapped: List<Any?>
                try {
                    // Widened to Long, the same type opcode 5 receives, so the height makes the
                    // round trip.
                    wrapped = listOf<Any?>(anInstanceArg.height.toLong())
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
            2 -> {
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl

                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                var wrapped: List<Any?>
                try {
                    // Returns the width, which opcode 5 sets, as a Long.
                    wrapped = listOf<Any?>(anInstanceArg.width.toLong())
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
            3 -> {
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl

                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                var wrapped: List<Any?>
                try {
                    // The container is transformed with AdSlotFunction over this slot and the
                    // argument 1; or(false) supplies false as the fallback, and the Boolean cast
                    // runs inside the try, so a cast failure also becomes an error reply.
                    wrapped = listOf<Any?>(
                        anInstanceArg.container.transform(AdSlotFunction(anInstanceArg, 1)).or(false) as Boolean
                    )
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
            4 -> {
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl
                // The second element must be a ViewGroup; like the slot cast, this cast runs
                // before the try and is not wrapped.
                val viewArg = args[1] as ViewGroup

                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                var wrapped: List<Any?>
                try {
                    // Replaces the container, which opcodes 0 and 3 read afterwards.
                    anInstanceArg.container = zzpl.of(viewArg)
                    // Setters reply with a single null element to mark success.
                    wrapped = listOf<Any?>(null)
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
            5 -> {
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl
                // Width and height must arrive as Long; an element of any other boxed type fails
                // these casts before the try.
                val widthArg = args[1] as Long
                val heightArg = args[2] as Long

                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                var wrapped: List<Any?>
                try {
                    // toInt keeps only the low 32 bits, so values beyond the Int range wrap:
                    // 4294967297 becomes 1 and 2147483648 becomes -2147483648.
                    anInstanceArg.width = widthArg.toInt()
                    // Width is written before height; if this second assignment throws, the new
                    // width stays in place and the error is replied.
                    anInstanceArg.height = heightArg.toInt()
                    wrapped = listOf<Any?>(null)
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
            else -> {
                // Opcodes above 5 and any negative opcode all land here and set both the width and
                // the height to -2.
                val args = message as List<Any?>
                val anInstanceArg = args[0] as AdSlotImpl

                fun wrapError(exception: Throwable): List<Any?> {
                    return if (exception is FlutterError) {
                        listOf(
                            exception.code,
                            exception.message,
                            exception.details
                        )
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                                exception
                            )
                        )
                    }
                }

                var wrapped: List<Any?>
                try {
                    // These constants overwrite whatever opcode 5 stored, so opcodes 1 and 2
                    // afterwards return -2 as a Long.
                    anInstanceArg.width = -2
                    anInstanceArg.height = -2
                    wrapped = listOf<Any?>(null)
                } catch (exception: Throwable) {
                    wrapped = wrapError(exception)
                }
                reply.reply(wrapped)
            }
        }
    }
}
