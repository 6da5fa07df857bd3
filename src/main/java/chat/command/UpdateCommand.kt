/*
 * Sealed base for outgoing message-edit requests. buildJson writes channel_url and msg_id first.
 * Next come the optional fields read from the subclass's getParams(), then an optional metaarray
 * block. A subclass such as UpdateRequest calls buildJson from toRequestJson and appends its own
 * fields to the result.
 */
package chat.command

import app.message2.MentionType
import app.message2.MessageMetaArray
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageUpdateParams
import command.OutgoingCommand
import protocol.CommandType
import util.putNullable
import util.toJsonArray

sealed class UpdateCommand(
    commandType: CommandType,
    private val channelUrl: String,
    private val msgId: Long,
    @Suppress("unused")
    private val messageParams: BaseMessageUpdateParams?,
    private val items: List<MessageMetaArray>?,
    private val add: Boolean,
    @Suppress("unused")
    private val upsert: Boolean?
) : OutgoingCommand(commandType) {

    abstract fun getParams(): BaseMessageUpdateParams?

    fun buildJson(): JsonObject {
        return JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("msg_id", msgId)
            putNullable("data", getParams()?.data)
            putNullable("custom_type", getParams()?.customType)
            putNullable("mention_type", getParams()?.mentionType?.value)

            // mentioned_user_ids is sent only when the mention type is USERS; any other type, or
            // null params, leaves it out.
            if (getParams()?.mentionType == MentionType.USERS) {
                putNullable("mentioned_user_ids", getParams()?.mentionedUserIds)
            }

            // The metaarray block is written only for a non-empty items list. Its mode is "add" or
            // "remove" according to the add flag, and upsert is always written as true.
            if (!items.isNullOrEmpty()) {
                add("metaarray", JsonObject().apply {
                    add("array", items.map {
                        it.toJson()
                    }.toJsonArray())
                    if (add) {
                        addProperty("mode", "add")
                    } else {
                        addProperty("mode", "remove")
                    }
                    addProperty("upsert", true)
                })
            }
        }
    }
}
