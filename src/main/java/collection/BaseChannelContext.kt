/*
 * Carries the event source that caused a channel change and uses that source's name as the trace
 * name and its isFromEvent flag as the default answer to isFromEvent.
 */
package collection

internal sealed class BaseChannelContext(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail2?,
) : ChannelContext {
    /**
     * The trace name is the name of the event source passed in.
     */
    override fun getTraceName() = collectionEventSource.name

    fun getCollectionEventSource(): CollectionEventSource = collectionEventSource

    open fun isFromEvent(): Boolean {
        return collectionEventSource.isFromEvent
    }

    override fun toString(): String {
        return "BaseChannelContext(" +
            "collectionEventSource=$collectionEventSource, " +
            "traceName='${getTraceName()}', " +
            "isFromEvent=${isFromEvent()})"
    }
}
