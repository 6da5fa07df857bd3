/*
 * Pairs a channel with a map of any key and value types and passes both to putMapN on invoke; the
 * map is stored, not copied.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastMapPutN(
    private val channel: BaseChannel,
    private val map: Map<*, *>
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastMapN(broadcaster: ChannelBroadcaster) {
        broadcaster.putMapN(channel, map)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastMapN(channelBroadcaster)
    }
}
