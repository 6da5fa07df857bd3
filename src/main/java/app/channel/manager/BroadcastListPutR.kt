/*
 * Pairs a channel with a list of any element type and passes both to putListR on invoke; the list
 * is stored, not copied.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastListPutR(
    private val channel: BaseChannel,
    private val list: List<*>
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastListR(broadcaster: ChannelBroadcaster) {
        broadcaster.putListR(channel, list)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastListR(channelBroadcaster)
    }
}
