/*
 * Reads the deleted message's msg_id from an incoming DELM payload; the value is nullable, and it
 * is prefixed to the base toString.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType
import util.getLong

class ReceivedDeleteMessageCommand(jsonString: String) :
    ApiCommand(CommandType.DELM, jsonString) {
    val messageId = json.getLong("msg_id")

    override fun toString(): String {
        return "ReceivedDeleteMessageCommand(messageId=$messageId) ${super.toString()}"
    }
}
