/*
 * Wraps an incoming MRCT payload as a MessageSendResultWrapper, built with a new MessageCache over
 * the app context.
 */
package chat.command

import app.message2.MessageSendResultWrapper
import command.ApiCommand
import context.AppContext
import protocol.CommandType

class MessageReactionCommand(
    appContext: AppContext,
    jsonString: String,
) : ApiCommand(CommandType.MRCT, jsonString) {
    val reaction = MessageSendResultWrapper(MessageCache(appContext), json)
}
