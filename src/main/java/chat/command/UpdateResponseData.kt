/*
 * Sealed base for incoming edit payloads that pulls the pre-edit values out of an old_values
 * object, once, at construction.
 */
package chat.command

import app.message2.MentionType
import com.google.gson.JsonObject
import command.ApiCommand
import protocol.CommandType
import util.getListOrDefault
import util.getObject
import util.getString

sealed class UpdateResponseData(
    commandType: CommandType?, jsonString: String?
) : ApiCommand(commandType, jsonString) {
    val oldValues: JsonObject? = json.getObject("old_values")
    /**
     * Both derived fields are null when old_values is absent. mention_type goes through
     * MentionType.fromValue only when it is present, and a missing mentioned_user_ids becomes an
     * empty list.
     */
    val oldMentionType = oldValues?.getString("mention_type")?.let { MentionType.fromValue(it) }
    val oldMentionedUserIds = oldValues?.getListOrDefault("mentioned_user_ids", emptyList())

    override fun toString(): String {
        return "ReceivedUpdateMessageCommand(oldValues=$oldValues, " +
            "oldMentionType=$oldMentionType, oldMentionedUserIds=$oldMentionedUserIds) " +
            "${super.toString()}"
    }
}
