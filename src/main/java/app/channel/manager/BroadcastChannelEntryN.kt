/*
 * Captures a channel and chip data and, when invoked with a ChannelBroadcaster, hands both
 * unchanged to its putEntryN; invoke only forwards to broadcastEntryN.
 */
package app.channel.manager

import app.user.ChipData
import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastChannelEntryN(
    private val channel: BaseChannel,
    private val chip: ChipData
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastEntryN(broadcaster: ChannelBroadcaster) {
        broadcaster.putEntryN(channel, chip)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastEntryN(channelBroadcaster)
    }
}
