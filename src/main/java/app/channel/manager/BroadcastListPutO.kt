/*
 * Pairs a channel with a list of any element type and passes both to putListO on invoke; the list
 * is stored, not copied.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.ChannelBroadcaster

internal class BroadcastListPutO(
    private val channel: BaseChannel,
    private val list: List<*>
) : Function1<ChannelBroadcaster, Unit> {

    fun broadcastListO(broadcaster: ChannelBroadcaster) {
        broadcaster.putListO(channel, list)
    }

    override fun invoke(channelBroadcaster: ChannelBroadcaster) {
        broadcastListO(channelBroadcaster)
    }
}
