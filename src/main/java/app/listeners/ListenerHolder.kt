package app.listeners

/**
 * Holds a listener instance paired with an [isInternal] flag
 * that controls whether [ListenerRegistry.drain] removes it.
 *
 * @property listener the listener instance, or `null`
 * @property isInternal if `true`, this listener is kept by [ListenerRegistry.drain] when `includeInternal` is `false`
 */
data class ListenerHolder(val listener: Any?, val isInternal: Boolean)
