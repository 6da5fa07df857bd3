/*
 * Builds a ThreadInfoEvent from an incoming MTHD payload and the app context at construction.
 * toString puts that event ahead of the base description.
 */
package chat.command

import app.message2.ThreadInfoEvent
import command.ApiCommand
import context.AppContext
import protocol.CommandType

class ReceivedThreadInfoCommand(appContext: AppContext, jsonString: String) :
    ApiCommand(CommandType.MTHD, jsonString) {
    val threadInfoUpdateEvent: ThreadInfoEvent = ThreadInfoEvent(appContext, json)

    override fun toString(): String {
        return "ReceivedThreadInfoCommand(threadInfoUpdateEvent=$threadInfoUpdateEvent) ${super.toString()}"
    }
}
