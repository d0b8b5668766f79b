/*
 * Represents a coroutine context with no elements as a single object. fold returns initial
 * untouched, get always finds nothing, minusKey returns itself and plus returns the other context,
 * so it is the identity when contexts are combined.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    // Keeps the singleton on deserialization
    private fun readResolve(): Any = EmptyContext

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
