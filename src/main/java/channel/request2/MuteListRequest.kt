/*
 * Builds the REST request that lists a channel's muted users. Open and group channels use
 * different endpoint templates, and each takes the encoded channel URL.
 */
package channel.request2

import api.ApiEndpoint
import request.RestRequest
import util.UrlUtils

class MuteListRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val token: String,
    private val limit: Int
) : RestRequest {
    override val active: Boolean = false

    override val url: String = if (isOpenChannel) {
        String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_MUTE.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    } else {
        String.format(
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_MUTE.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    }

    /**
     * Params keep insertion order, token first, then limit as text.
     */
    override val params: Map<String, String>
        get() = linkedMapOf( "token" to token, "limit" to limit.toString() )
}
