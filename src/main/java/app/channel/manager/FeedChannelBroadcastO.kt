/*
 * Captures a channel and a Long time and, when invoked with a DelegatingChannelHandler, reports
 * them through onChannelTimeChanged; invoke only forwards to broadcastFeedO.
 */
package app.channel.manager

import app.channel.BaseChannel

internal class FeedChannelBroadcastO(
    private val channel: BaseChannel,
    private val time: Long
) : Function1<DelegatingChannelHandler, Unit> {

    fun broadcastFeedO(broadcaster: DelegatingChannelHandler) {
        broadcaster.onChannelTimeChanged(channel, time)
    }

    override fun invoke(delegatingChannelHandler: DelegatingChannelHandler) {
        broadcastFeedO(delegatingChannelHandler)
    }
}
