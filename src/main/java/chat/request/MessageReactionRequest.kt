/*
 * Builds a reaction call on one message in an open or group channel. The JSON body names the user,
 * the message id, the reaction and a client timestamp; getUserId returns the same user id used in
 * the body.
 */
package chat.request

import app.api.ApiEndPoint
import com.google.gson.JsonObject
import app.utils.JsonUtils
import app.utils.RequestBuilder
import app.utils.UrlUtils
import app.request.ApiRequest
import wc.F_2

internal class MessageReactionRequest(
    open: Boolean,
    channelUrl: String,
    private val messageId: Long,
    private val reaction: String?,
    private val userId: String?
    ) : ApiRequest {
    private val requestUrl = if (open) {
        String.format(
            ApiEndPoint.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl(),
            UrlUtils.encode(channelUrl), messageId
        )
    } else {
        String.format(
            ApiEndPoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_REACTIONS.publicUrl(),
            UrlUtils.encode(channelUrl), messageId
        )
    }
    override fun getUrl(): String {
        return requestUrl
    }
    override fun getBody(): F_2 {
        val json = JsonObject()
        // user_id goes in through Gson's addProperty, which records a null userId as JSON null,
        // while reaction goes through JsonUtils.put.
        json.addProperty("user_id", userId)
        json.addProperty("msg_id", messageId)
        JsonUtils.put(json, "reaction", reaction)
        // The timestamp is taken each time getBody runs, so two calls on the same request give
        // different updated_at values.
        json.addProperty("updated_at", System.currentTimeMillis())
        return RequestBuilder.build(json)
    }

    override fun getUserId(): String? {
        return userId
    }
}
