/*
 * Abstract message base whose subclasses must supply a request id; toString lists the message id,
 * channel URL, creation time and that request id.
 */
package app.message2

abstract class CustomizableMessage(
    channelUrl: String,
    messageId: Long,
    createdAt: Long,
    private val storedRequestId: String = "",
): BaseMessage(channelUrl, messageId, createdAt) {

    override fun toString(): String {
        return "CustomizableMessage{" +
                "messageId=$messageId" +
                ", channelUrl='$channelUrl'" +
                ", createdAt=$createdAt" +
                ", requestId='$requestId'" +
                '}'
    }

    abstract override val requestId: String
}
