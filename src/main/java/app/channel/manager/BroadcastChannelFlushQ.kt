/*
 * Holds a channel and, when invoked with a ChannelBroadcaster, calls its flushChannel for that
 * channel; invoke and broadcastFlushQ have the same effect.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastChannelFlushQ(
    private val channel: BaseChannel
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastFlushQ(broadcaster: ChannelBroadcaster) {
        broadcaster.flushChannel(channel)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastFlushQ(channelBroadcaster)
    }
}
