/*
 * Builds the REST request that lists an open channel's participants, putting the encoded channel
 * URL into the endpoint and sending token and limit as params.
 */
package channel.request2

import api.ApiEndpoint
import request.RestRequest
import util.UrlUtils

class ParticipantsRequest(
    channelUrl: String,
    private val token: String,
    private val limit: Int
) : RestRequest {
    override val active: Boolean = false

    override val url: String =
        String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_PARTICIPANTS.publicUrl(),
            UrlUtils.encode(channelUrl)
        )

    override val params: Map<String, String>
        get() = linkedMapOf(
            "token" to token,
            "limit" to limit.toString()
        )
}
