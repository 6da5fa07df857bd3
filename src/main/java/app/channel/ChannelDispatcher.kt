/*
 * Runs block with the group channel behind a feed or group channel; for any other channel type it
 * returns null without running block.
 */
package app.channel

internal fun BaseChannel.withChannel(block: (GroupChannel?) -> Any?) : Any? {
    return when (channelType) {
        ChannelType.FEED -> block((this as FeedChannel).groupChannel)
        ChannelType.GROUP -> block(this as GroupChannel)
        else -> null
    }
}
