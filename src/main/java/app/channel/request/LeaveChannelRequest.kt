/*
 * Builds the JSON body for a user leaving a group channel, sent to the leave endpoint with the
 * channel URL percent-encoded.
 */
package app.channel.request

import api.ApiEndpoint
import com.google.gson.JsonObject
import http.RequestBody
import requests.ChannelActionRequest
import utils.addIf
import utils.toRequestBody
import utils.urlEncoded

internal class LeaveChannelRequest(
    private val channelUrl: String,
    private val revokeOperator: Boolean,
    override val userId: String?
) : ChannelActionRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl()
        .format(channelUrl.urlEncoded())

    override fun buildBody(): RequestBody {
        return JsonObject().apply {
            // Gson's addProperty writes a JSON null when userId is null, so user_id is always
            // present.
            addProperty("user_id", userId)

            addIf("should_remove_operator_status", true) { revokeOperator }
        }.toRequestBody()
    }
}
