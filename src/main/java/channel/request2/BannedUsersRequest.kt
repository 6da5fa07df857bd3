/*
 * Builds the REST request that lists a channel's banned users. The endpoint is chosen by channel
 * type, and params carry the token and limit.
 */
package channel.request2

import api.ApiEndpoint
import request.RestRequest
import util.UrlUtils

class BannedUsersRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val token: String,
    private val limit: Int
) : RestRequest {
    override val active: Boolean = false

    /**
     * The channel URL is encoded before it is formatted into the endpoint template.
     */
    override val url: String = if (isOpenChannel) {
        String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_BAN.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    } else {
        String.format(
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_BAN.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    }

    override val params: Map<String, String>
        get() = linkedMapOf( "token" to token, "limit" to limit.toString() )
}
