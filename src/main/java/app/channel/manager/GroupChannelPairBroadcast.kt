/*
 * Captures a channel and a blocked user and, when invoked with a GroupChannelBroadcaster, passes
 * both to updatePair, with the channel cast to GroupChannel.
 */
package app.channel.manager

import app.user.BlockedUser
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelPairBroadcast(
    private val channel: BaseChannel,
    private val blockedUser: BlockedUser
) : Function1<GroupChannelBroadcaster, Unit> {

    fun broadcastChannelPair(broadcaster: GroupChannelBroadcaster) {
        // Throws ClassCastException when channel is not a GroupChannel.
        broadcaster.updatePair(channel as GroupChannel?, blockedUser)
    }

    override fun invoke(channelBroadcaster: GroupChannelBroadcaster) {
        broadcastChannelPair(channelBroadcaster)
    }
}
