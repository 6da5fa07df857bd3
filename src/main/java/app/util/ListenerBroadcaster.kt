package app.util

import app.listeners.ListenerRegistry

/**
 * Thread-safe broadcaster for listeners.
 * Calls [forEachListener]'s block for a snapshot of the registered listeners, dispatching
 * each call through runAndRethrowWithStack when [callOnMainThread] is set.
 */
class ListenerBroadcaster(
    private val callOnMainThread: Boolean
) : ListenerRegistry() {

    override fun forEachListener(block: (Any) -> Unit) {
        // Copying under the lock lets listeners register or unregister while the block runs
        // without a concurrent modification.
        val list = synchronized(listeners) {
            listeners.values.toList()
        }
        // Iterate over a snapshot copy of listeners to prevent races
        list.forEach {
            if (callOnMainThread) {
                // On this path the block runs asynchronously, so forEachListener may return before
                // any listener is called.
                runAndRethrowWithStack(it.getListener()){ listener ->
                    block(listener)
                }
            } else {
                block(it.getListener())
            }
        }
    }
}
