/*
 * Holds a list of open channels, typed covariantly so a list of any OpenChannel subtype fits, and
 * passes it whole to OpenChannelBroadcaster.addChannels on invoke.
 */
package app.channel.manager

import app.channel.OpenChannel
import app.handler.OpenChannelBroadcaster

internal class OpenChannelListBroadcast(
    private val channels: List<out OpenChannel>
) : Function1<OpenChannelBroadcaster, Unit> {

    fun broadcastOpenChannelList(broadcaster: OpenChannelBroadcaster) {
        broadcaster.addChannels(channels)
    }

    override fun invoke(openChannelBroadcaster: OpenChannelBroadcaster) {
        broadcastOpenChannelList(openChannelBroadcaster)
    }
}
