/*
 * Builds the request that carries a list of operator ids for one channel, as a
 * GroupChannelRequest. The endpoint is picked from the openChannel flag, and the body is a JSON
 * object with those ids.
 */
package chat.operators

import api.ApiEndpoint
import com.google.gson.JsonObject
import util.JsonUtils
import util.RequestBuilder
import util.UrlUtils
import request.GroupChannelRequest
import http.RequestBody

class GroupChannelOperatorsRequest(
    openChannel: Boolean,
    channelUrl: String,
    private val operatorIds: Collection<*>?,
    override val token: String?
) : GroupChannelRequest {

    /**
     * openChannel true picks the open-channel operators endpoint, false the group-channel one; the
     * URL-encoded channelUrl fills that endpoint's format placeholder.
     */
    override val url: String = String.format(
        if (openChannel) ApiEndpoint.OPENCHANNELS_CHANNELURL_OPERATORS.publicUrl() else ApiEndpoint.GROUPCHANNELS_CHANNELURL_OPERATORS.publicUrl(),
        UrlUtils.encode(channelUrl)
    )

    override fun body(): RequestBody {
        val obj = JsonObject()
        // How a null operatorIds is written under operator_ids is left to JsonUtils.addCollection.
        JsonUtils.addCollection(obj, "operator_ids", operatorIds)
        return RequestBuilder.toRequestBody(obj)
    }
}
