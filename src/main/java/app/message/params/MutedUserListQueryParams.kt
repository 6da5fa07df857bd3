/*
 * Names a channel by type and URL, with a changeable limit that defaults to 20.
 */
package app.message.params

import app.channel.ChannelType

data class MutedUserListQueryParams(
        var channelType: ChannelType,
        var channelUrl: String,
        var limit: Int = 20
)
