/*
 * Channel sync task that also carries start and end timestamps.
 */
package poll.sync

import app.channel.BaseChannel

internal class ChannelSyncRange(
    channel: BaseChannel,
    trigger: LoadAction,
    val startTs: Long,
    val endTs: Long
) : ChannelSyncTask(channel, trigger, null)
