/*
 * Pairs a channel with a map of any key and value types and passes both to putMapP on invoke; the
 * map is stored, not copied.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastMapPutP(
    private val channel: BaseChannel,
    private val map: Map<*, *>
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastMapP(broadcaster: ChannelBroadcaster) {
        broadcaster.putMapP(channel, map)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastMapP(channelBroadcaster)
    }
}
