/*
 * Captures a channel and chip so that, when invoked, a ChannelBroadcaster receives both through
 * putEntryM.
 */
package app.channel.manager

import app.user.ChipData
import app.user.MutedUser
import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastChannelEntryM(
    private val channel: BaseChannel,
    private val chip: ChipData
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastEntryM(broadcaster: ChannelBroadcaster) {
        // Throws ClassCastException when chip is not a MutedUser.
        broadcaster.putEntryM(channel, chip as MutedUser?)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastEntryM(channelBroadcaster)
    }
}
