/*
 * Targets the same reaction endpoint as MessageReactionRequest, but as a PostRequest whose body
 * carries only user_id and reaction. The open flag picks the open-channel or group-channel path.
 */
package chat.request

import app.api.ApiEndPoint
import com.google.gson.JsonObject
import app.utils.JsonUtils
import app.utils.RequestBuilder
import app.utils.UrlUtils
import app.request.PostRequest
import wc.F_2

internal class ReactionRequest(
    open: Boolean,
    channelUrl: String,
    messageId: Long,
    private val reaction: String?,
    private val userId: String?
) : PostRequest {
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
    /**
     * There is no msg_id or updated_at here, so repeated calls build the same body from the same
     * fields.
     */
    override fun getBody(): F_2 {
        val json = JsonObject()
        json.addProperty("user_id", userId)
        JsonUtils.put(json, "reaction", reaction)
        return RequestBuilder.build(json)
    }

    override fun getUserId(): String? {
        return userId
    }
}
