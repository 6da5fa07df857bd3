/*
 * Wraps one channel in a single-element list and passes it to GroupChannelBroadcaster.addChannels
 * on invoke, the same call GroupChannelBroadcastAdd makes.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.GroupChannelBroadcaster

internal class GroupChannelBroadcastAddCopy(
    private val channel: BaseChannel
) : Function1<GroupChannelBroadcaster, Unit> {

    fun broadcastChannelCopy(broadcaster: GroupChannelBroadcaster) {
        broadcaster.addChannels(listOf(channel))
    }

    override fun invoke(channelBroadcaster: GroupChannelBroadcaster) {
        broadcastChannelCopy(channelBroadcaster)
    }
}
