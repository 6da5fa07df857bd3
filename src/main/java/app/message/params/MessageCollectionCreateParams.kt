/*
 * Bundles what is needed to open a message collection on a group channel.
 */
package app.message.params

import app.channel.GroupChannel
import app.collection.MessageCollectionHandler

data class MessageCollectionCreateParams @JvmOverloads constructor(
    val channel: GroupChannel,
    val messageListParams: MessageListParams,
    val startingPoint: Long = Long.MAX_VALUE,
    val messageCollectionHandler: MessageCollectionHandler? = null
) {
    /**
     * Declared in the body, so data class equals, hashCode, copy and toString ignore it.
     */
    var ready = true
}
