/*
 * Channel context for group channels that only adds its own label in front of the base
 * description.
 */
package collection

internal class GroupChannelContext(
    collectionEventSource: CollectionEventSource,
    eventDetail: EventDetail2,
) : BaseChannelContext(collectionEventSource, eventDetail) {
    override fun toString(): String {
        return "GroupChannelContext() ${super.toString()}"
    }
}
