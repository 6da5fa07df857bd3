/*
 * Records, for each ThreadContextElement, the value its updateThreadContext returned, so the
 * elements can later be restored in reverse order.
 */
package dc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    /**
     * Next free slot; append may be called at most size times, or the array write throws.
     */
    private var index = 0
    private val values = arrayOfNulls<Any?>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>?>(size)

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[index] = value
        elements[index] = element as ThreadContextElement<Any?>
        index++
    }

    // Restores in the reverse order of appending
    fun restore(context: CoroutineContext) {
        // Walks every slot, so each must have been filled by append, or the !! below throws.
        for (i in elements.indices.reversed()) {
            val element = elements[i]!!
            element.restoreThreadContext(context, values[i])
        }
    }
}
