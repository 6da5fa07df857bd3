/*
 * Captures a channel and a message and, when invoked with a ChannelBroadcaster, passes both to
 * putMember, the same call BroadcastUserListT makes.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.message2.BaseMessage
import app.handler.ChannelBroadcaster

internal class BroadcastUserListR(
    private val channel: BaseChannel,
    private val message: BaseMessage
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastUserR(broadcaster: ChannelBroadcaster) {
        broadcaster.putMember(channel, message)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastUserR(channelBroadcaster)
    }
}
