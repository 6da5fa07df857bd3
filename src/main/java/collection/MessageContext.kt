/*
 * Message context that records a send state alongside the event source and shows it in its
 * description.
 */
package collection

import app.message2.SendState

internal class MessageContext(
    collectionEventSource: CollectionEventSource,
    val messagesSendingStatus: SendState,
) : BaseMessageContext(collectionEventSource = collectionEventSource, eventDetail = null) {
    override fun toString(): String {
        return "MessageContext(" +
            "messagesSendingStatus=$messagesSendingStatus) ${super.toString()}"
    }
}
