package collection

/**
 * Context for notification collection events. It carries no event detail.
 */
internal class NotificationContext(
    collectionEventSource: CollectionEventSource,
) : BaseMessageContext(collectionEventSource, null) {
    override fun toString(): String {
        return "NotificationContext() ${super.toString()}"
    }
}
