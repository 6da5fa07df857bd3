/*
 * Sealed base that passes its two constructors straight to BaseMessage: one builds a message from
 * a JSON object, the other from a channel, request id, creation time, message reference and send
 * state. Its subclasses must be in the same package and module.
 */
package app.message2

import app.channel.BaseChannel
import app.channel.manager.ChannelManager
import app.core.AppContext
import app.reference.MessageReference
import com.google.gson.JsonObject

sealed class MessageBase: BaseMessage {
    constructor(
        context: AppContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj)

    constructor(
        context: AppContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        messageReference: MessageReference,
        sendState: SendState
    ): super(
        context,
        channelManager,
        channel,
        requestId,
        createdAt,
        messageReference,
        sendState
    )
}
