/*
 * Holds a channel and, when invoked with an OpenChannelBroadcaster, calls its deleteChannel for
 * that channel; invoke only forwards to broadcastDeleteOpenY.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelDeleteY(
    private val channel: BaseChannel
) : Function1<OpenChannelBroadcaster, Unit> {

    fun broadcastDeleteOpenY(broadcaster: OpenChannelBroadcaster) {
        broadcaster.deleteChannel(channel)
    }

    override fun invoke(channelBroadcaster: OpenChannelBroadcaster) {
        broadcastDeleteOpenY(channelBroadcaster)
    }
}
