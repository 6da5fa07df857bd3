/*
 * Holds a list of channels, typed covariantly so a list of any BaseChannel subtype fits, and
 * passes it whole to GroupChannelBroadcaster.addChannels on invoke.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelListBroadcast(
    private val channels: List<out BaseChannel>
) : Function1<GroupChannelBroadcaster, Unit> {

    fun broadcastChannelList(broadcaster: GroupChannelBroadcaster) {
        broadcaster.addChannels(channels)
    }

    override fun invoke(channelBroadcaster: GroupChannelBroadcaster) {
        broadcastChannelList(channelBroadcaster)
    }
}
