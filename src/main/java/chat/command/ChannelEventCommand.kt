/*
 * Wraps an incoming SYEV payload as a ChannelEvent, built at construction from the app context and
 * the parsed JSON.
 */
package chat.command

import app.channel.manager.ChannelEvent
import app.channel.manager.ChannelEventType
import command.ApiCommand
import context.AppContext
import protocol.CommandType

class ChannelEventCommand(appContext: AppContext, jsonString: String) :
    ApiCommand(CommandType.SYEV, jsonString) {

    val channelEvent = ChannelEvent(appContext, json)

    /**
     * Every event type except CHANNEL_DELETED is processed.
     */
    override fun shouldProcess(): Boolean {
        return channelEvent.eventType != ChannelEventType.CHANNEL_DELETED
    }
}
