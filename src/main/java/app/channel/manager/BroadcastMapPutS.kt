/*
 * Pairs a channel with a map of any key and value types and passes both to putMapS on invoke; the
 * map is stored, not copied.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastMapPutS(
    private val channel: BaseChannel,
    private val map: Map<*, *>
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastMapS(broadcaster: ChannelBroadcaster) {
        broadcaster.putMapS(channel, map)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastMapS(channelBroadcaster)
    }
}
