/*
 * Holds a channel and, when invoked with a GroupChannelBroadcaster, asks it to remove that channel
 * as a GroupChannel.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelBroadcastRemove(
    private val channel: BaseChannel
) : Function1<GroupChannelBroadcaster, Unit> {

    fun broadcastChannelRemove(broadcaster: GroupChannelBroadcaster) {
        // Throws ClassCastException when channel is not a GroupChannel.
        broadcaster.removeChannel(channel as GroupChannel?)
    }

    override fun invoke(channelBroadcaster: GroupChannelBroadcaster) {
        broadcastChannelRemove(channelBroadcaster)
    }
}
