/*
 * Parses an incoming READ payload into a ReadStatus through the app context, plus an is_excluded
 * flag that falls back to false.
 */
package chat.command

import app.channel.ReadStatus
import command.ApiCommand
import context.AppContext
import protocol.CommandType
import util.getBooleanOrDefault

class MemberReadCommand(
    appContext: AppContext,
    jsonString: String
) : ApiCommand(CommandType.READ, jsonString) {
    val event = ReadStatus.fromPayload(appContext, json)
    val isExcluded = json.getBooleanOrDefault("is_excluded", false)
}
