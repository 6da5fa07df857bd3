package app.message.params

import app.channel.ChannelType

/**
 * A data class of [BannedUserListQuery] parameters to filter out the list of results.
 *
 * @property channelType       type of channel to make a query
 * @property channelUrl        url of channel to make a query
 * @property limit             Maximum numbers of results per page.
 */
internal data class BannedUserListQueryParams(
    val channelType: ChannelType,
    val channelUrl: String,
    var limit: Int = 20
)
