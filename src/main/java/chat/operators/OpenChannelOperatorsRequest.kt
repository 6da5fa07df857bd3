/*
 * Builds the same operators request as GroupChannelOperatorsRequest, with the same URL choice and
 * body, but exposes it as a MessageRequest.
 */
package chat.operators

import api.ApiEndpoint
import com.google.gson.JsonObject
import util.JsonUtils
import util.RequestBuilder
import util.UrlUtils
import request.MessageRequest
import http.RequestBody

class OpenChannelOperatorsRequest(
    openChannel: Boolean,
    channelUrl: String,
    private val operatorIds: Collection<*>?,
    override val token: String?
) : MessageRequest {

    /**
     * openChannel true picks the open-channel operators endpoint, false the group-channel one; the
     * encoded channelUrl fills its placeholder.
     */
    override val url: String = String.format(
        if (openChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl() else ApiEndpoint.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
        UrlUtils.encode(channelUrl)
    )

    override fun body(): RequestBody {
        val obj = JsonObject()
        // The ids go under operator_ids; a null collection is handled by JsonUtils.addCollection.
        JsonUtils.addCollection(obj, "operator_ids", operatorIds)
        return RequestBuilder.toRequestBody(obj)
    }
}
