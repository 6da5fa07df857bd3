/*
 * Keeps listeners in a map keyed by a string id, each wrapped with its internal flag, and every
 * access to that map locks on the map itself. Listeners added through register are keyed by their
 * identity hash, and unregister recomputes that hash to remove them. drain removes either all
 * entries or only the non-internal ones, and returns each removed entry as an (id, listener, flag)
 * triple.
 */
package app.listeners

open class ListenerRegistry : ChannelDataSourceApi {
    val listeners = mutableMapOf<String, ListenerHolder>()

    // Listeners registered without an explicit id are keyed by their identity hash code.
    override fun register(listener: Any?) {
        store(System.identityHashCode(listener).toString(), listener)
    }

    override fun store(listenerId: String, listener: Any?, isInternal: Boolean) {
        synchronized(listeners) {
            // Storing an id that already exists replaces the old holder.
            listeners[listenerId] = ListenerHolder(listener, isInternal)
        }
    }

    override fun unregister(listener: Any?): Any? {
        synchronized(listeners) {
            return listeners.remove(System.identityHashCode(listener).toString())?.listener
        }
    }

    open fun forEachListener(block: (Any?) -> Unit) {
        // Copies the holders under the lock, so block runs without holding it.
        val snapshot = synchronized(listeners) { listeners.values.toList() }
        for (holder in snapshot) {
            block(holder.listener)
        }
    }

    open fun drain(includeInternal: Boolean): List<Triple<String, Any?, Boolean>> {
        val removed = synchronized(listeners) {
            if (includeInternal) {
                listeners.toList().also { listeners.clear() }
            } else {
                // Filters into a separate map first, so the removals iterate over that copy and
                // not over the live map.
                listeners.filterValues { !it.isInternal }.also { snapshot ->
                    snapshot.keys.forEach { listeners.remove(it) }
                }.toList()
            }
        }
        return removed.map { (id, holder) ->
            Triple(id, holder.listener, holder.isInternal)
        }
    }

    internal open fun unregisterByKey(listenerId: String): Any? {
        synchronized(listeners) {
            return listeners.remove(listenerId)?.listener
        }
    }
}
