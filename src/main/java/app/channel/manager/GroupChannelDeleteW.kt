/*
 * Holds a channel and, when invoked with a GroupChannelBroadcaster, calls its deleteChannel for
 * that channel; invoke only forwards to broadcastDeleteW.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelDeleteW(
    private val channel: BaseChannel
) : Function1<GroupChannelBroadcaster, Unit> {

    fun broadcastDeleteW(broadcaster: GroupChannelBroadcaster) {
        broadcaster.deleteChannel(channel)
    }

    override fun invoke(channelBroadcaster: GroupChannelBroadcaster) {
        broadcastDeleteW(channelBroadcaster)
    }
}
