/*
 * Installs and undoes the thread-local state of every ThreadContextElement in a coroutine context.
 * updateThreadContext counts the elements in one fold and returns NO_THREAD_ELEMENTS for none, the
 * sole element's saved value for one, or a ThreadState filled by a second fold for several;
 * threadContextChange takes that returned value and undoes it, so it must be given the same
 * context. The fold lambdas are kept in private vals so they are built once, not per call.
 */
package dc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/** 스레드 컨텍스트를 이전 상태로 복원 **/
@Suppress("UNCHECKED_CAST")
internal fun threadContextChange(context: CoroutineContext, oldState: Any?) {
    // Nothing was installed, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS) return
    // Several elements were updated; ThreadState puts each back, last appended first.
    if (oldState is ThreadState) {
        oldState.restore(context)
        return
    }
    // Otherwise the saved value came from the only element, and the first ThreadContextElement
    // found by the fold is that element.
    val element = context.fold<ThreadContextElement<*>?>(initial = null, operation = elementFinder) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

/** 스레드 컨텍스트 요소가 없으면 0, 하나면 그 요소, 여럿이면 개수를 반환. **/
internal fun threadElementCount(context: CoroutineContext): Any = context.fold(initial = 0, operation = threadElementCounter)!!

/**
 * The accumulator runs 0, then the sole element, then an Int: with elements A and B it goes 0 → A
 * → 2 (A is not an Int, so it counts as 1, plus 1), and a third element makes 3.
 */
private fun accumulateCount(count: Any?, element: CoroutineContext.Element): Any? = if (element is ThreadContextElement<*>) {
    when (val fromUpstream = if (count is Int) count else 1) {
        0 -> element
        else -> fromUpstream + 1
    }
} else {
    count
}

/**
 * Keeps the first ThreadContextElement met in fold order and ignores any later one.
 */
private fun findThreadElement(result: ThreadContextElement<*>?, element: CoroutineContext.Element) = result
    ?: (if (element is ThreadContextElement<*>) element else null)

/**
 * 전달받은 상태를 변경하고, 그 상태를 반환한다.
 */
@Suppress("UNCHECKED_CAST")
private fun appendThreadState(state: ThreadState, element: CoroutineContext.Element) = state.apply {
    if (element is ThreadContextElement<*>) append(
        element as ThreadContextElement<Any>,
        element.updateThreadContext(state.context)
    )
}

/**
 * 스레드 컨텍스트 스위칭(점유 및 복원)을 처리. 현재 스레드에 대한 스레드 컨텍스트를 상태값으로 업데이트하고, 저장된 상태를 반환한다.
 */
@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a count or element already taken from threadElementCount, so no
    // recount is done.
    val _oldState = oldState ?: threadElementCount(context)
    return if (_oldState === 0) {
        NO_THREAD_ELEMENTS
    } else {
        // An Int from threadElementCount is at least 2 here, so ThreadState is sized for every
        // element while each one's updateThreadContext result is appended.
        if (_oldState is Int) context.fold(initial = ThreadState(context, _oldState), operation = stateAppender)
        else (_oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private val threadElementCounter = { count: Any?, element: CoroutineContext.Element ->
    accumulateCount(count, element)
}

private val elementFinder = { result: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    findThreadElement(result, element)
}

private val stateAppender = { state: ThreadState, element: CoroutineContext.Element ->
    appendThreadState(state, element)
}
