/*
 * Holds a channel and, when invoked with an OpenChannelBroadcaster, passes it to enterChannel as
 * an OpenChannel.
 */
package app.channel.manager

import app.channel.BaseChannel
import app.channel.OpenChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelEnterZ(
    private val channel: BaseChannel
) : Function1<OpenChannelBroadcaster, Unit> {

    fun broadcastEnterZ(broadcaster: OpenChannelBroadcaster) {
        // The cast is non-null, so it throws when channel is not an OpenChannel.
        broadcaster.enterChannel(channel as OpenChannel)
    }

    override fun invoke(channelBroadcaster: OpenChannelBroadcaster) {
        broadcastEnterZ(channelBroadcaster)
    }
}
