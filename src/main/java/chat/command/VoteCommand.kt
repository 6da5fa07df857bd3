/*
 * Tags an incoming payload with the VOTE type; all parsing is inherited from ApiCommand.
 */
package chat.command

import command.ApiCommand
import protocol.CommandType

class VoteCommand(jsonString: String) : ApiCommand(CommandType.VOTE, jsonString)
