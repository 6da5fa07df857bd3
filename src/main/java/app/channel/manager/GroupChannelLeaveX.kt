/*
 * Holds a channel and, when invoked with a GroupChannelBroadcaster, passes it to leaveChannel as a
 * GroupChannel.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelLeaveX(
    private val channel: BaseChannel
) : Function1<GroupChannelBroadcaster, Unit> {

    fun broadcastLeaveX(broadcaster: GroupChannelBroadcaster) {
        // Throws ClassCastException when channel is not a GroupChannel.
        broadcaster.leaveChannel(channel as GroupChannel?)
    }

    override fun invoke(channelBroadcaster: GroupChannelBroadcaster) {
        broadcastLeaveX(channelBroadcaster)
    }
}
