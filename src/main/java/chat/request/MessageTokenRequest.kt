/*
 * Addresses one message in an open or group channel and sends only the message token in the body.
 * The open flag given at construction decides both the endpoint and what isOpen returns.
 */
package chat.request

import app.api.ApiEndPoint
import com.google.gson.JsonObject
import app.utils.JsonUtils
import app.utils.RequestBuilder
import app.utils.UrlUtils
import app.request.ApiRequest
import wc.F_2

internal class MessageTokenRequest(
    open: Boolean,
    channelUrl: String,
    messageId: Long,
    private val token: String?
) : ApiRequest {
    /**
     * Keeps the constructor value; requestUrl reads the same parameter directly, so isOpen and the
     * chosen endpoint always agree.
     */
    private var openFlag = open
    private val requestUrl = if (open) {
        String.format(
            ApiEndPoint.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
            UrlUtils.encode(channelUrl), messageId
        )
    } else {
        String.format(
            ApiEndPoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
            UrlUtils.encode(channelUrl), messageId
        )
    }
    override fun getUrl(): String {
        return requestUrl
    }

    override fun getBody(): F_2 {
        val json = JsonObject()
        // mesg_token is the only body key, since both the channel and the message are identified
        // through the URL.
        JsonUtils.put(json, "mesg_token", token)
        return RequestBuilder.build(json)
    }

    override fun isOpen(): Boolean {
        return openFlag
    }
}
