/*
 * Builds the outgoing MEDI request that edits a user message. It hands its fields to UpdateCommand
 * and returns its typed UserMessageUpdateParams from getParams. The shared JSON from buildJson is
 * then extended with the message text and mentioned_message_template.
 */
package chat.command

import app.message2.MessageMetaArray
import com.google.gson.JsonObject
import com.sendbird.android.params.UserMessageUpdateParams
import protocol.CommandType
import util.putNullable

class UpdateRequest(
    channelUrl: String,
    msgId: Long,
    private val params: UserMessageUpdateParams?,
    items: List<MessageMetaArray>?,
    add: Boolean,
    upsert: Boolean?
) : UpdateCommand(CommandType.MEDI, channelUrl, msgId, params, items, add, upsert) {
    /**
     * The narrower return type lets toRequestJson read user-message fields without a cast.
     */
    override fun getParams(): UserMessageUpdateParams? {
        return params
    }

    override fun toRequestJson(): JsonObject {
        return buildJson().apply {
            putNullable("message", getParams()?.message)
            putNullable("mentioned_message_template", getParams()?.mentionedMessageTemplate)
        }
    }
}
