/*
 * Sealed base for message contexts, which takes its trace name and its from-event flag from the
 * wrapped collection event source.
 */
package collection

internal sealed class BaseMessageContext(
    val source: CollectionEventSource
) : ChannelContext {
    override val traceName: String
        get() = source.name

    open val isFromEvent: Boolean
        get() = source.isFromEvent

    override fun toString(): String = "BaseMessageContext(" +
        "collectionEventSource=$source, " +
        "traceName='$traceName', " +
        "isFromEvent=$isFromEvent" +
        ")"
}
