/*
 * Copies each element it is invoked with into elements at the shared counter's position, then
 * advances the counter, so the array needs room for every call.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ElementCollector(
    @JvmField val elements: Array<CoroutineContext>,
    @JvmField val index: Ref.IntRef
): Function2<Unit, CoroutineContext.Element, Unit> {
    override fun invoke(unit: Unit, element: CoroutineContext.Element) {
        val i = index.element++
        elements[i] = element
    }
}
