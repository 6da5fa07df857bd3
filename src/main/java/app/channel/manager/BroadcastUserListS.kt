/*
 * Captures a channel and a message and, when invoked with a ChannelBroadcaster, passes both to
 * putUser, the same call BroadcastUserListP makes.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.message2.BaseMessage
import app.handler.ChannelBroadcaster

internal class BroadcastUserListS(
    private val channel: BaseChannel,
    private val message: BaseMessage
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastUserS(broadcaster: ChannelBroadcaster) {
        broadcaster.putUser(channel, message)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastUserS(channelBroadcaster)
    }
}
