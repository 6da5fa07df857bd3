/*
 * Holds a channel and, when invoked with a ChannelBroadcaster, calls its readChannel for that
 * channel; invoke and broadcastReadV have the same effect.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastChannelReadV(
    private val channel: BaseChannel
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastReadV(broadcaster: ChannelBroadcaster) {
        broadcaster.readChannel(channel)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastReadV(channelBroadcaster)
    }
}
