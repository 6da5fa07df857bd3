/*
 * Addresses one feedback entry of a message in a group channel and sends an empty JSON object as
 * the body; isOpen is fixed to false, matching the group-channel endpoint, the only one used here.
 */
package chat.request

import app.api.ApiEndPoint
import com.google.gson.JsonObject
import app.utils.RequestBuilder
import app.utils.UrlUtils
import app.request.ApiRequest
import wc.F_2

internal class FeedbackRequest(
    channelUrl: String,
    messageId: Long,
    feedbackId: Long
) : ApiRequest {
    /**
     * The arguments go in as encoded channel URL, then messageId, then feedbackId, so the endpoint
     * template's placeholders must follow that order.
     */
    private val requestUrl = String.format(
        ApiEndPoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
        UrlUtils.encode(channelUrl), messageId, feedbackId
    )
    override fun getUrl(): String {
        return requestUrl
    }

    override fun getBody(): F_2 {
        return RequestBuilder.build(JsonObject())
    }

    override fun isOpen(): Boolean {
        return false
    }
}
