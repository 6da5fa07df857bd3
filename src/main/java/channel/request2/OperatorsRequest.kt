/*
 * Builds the REST request that lists a channel's operators. The channel type picks the endpoint,
 * and the limit and access token become params.
 */
package channel.request2

import api.ApiEndpoint
import request.RestRequest
import util.UrlUtils

class OperatorsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val accessToken: String?,
    private val limit: Int
) : RestRequest {
    override val active: Boolean = false

    override val url: String = if (isOpenChannel) {
        String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    } else {
        String.format(
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    }

    /**
     * A null access token is still sent, as an empty token value.
     */
    override val params: Map<String, String>
        get() = linkedMapOf(
            "token" to (accessToken ?: ""),
            "limit" to limit.toString()
        )
}
