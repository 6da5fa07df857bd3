/*
 * Posts the given user ids to a group channel's invite endpoint, with the channel URL
 * percent-encoded into the path.
 */
package app.channel.request

import api.ApiEndpoint
import com.google.gson.JsonObject
import http.RequestBody
import requests.ChannelRequest
import utils.toJsonArray
import utils.toRequestBody
import utils.urlEncoded

internal class InviteUsersRequest(
    private val channelUrl: String,
    private val userIds: List<String>
) : ChannelRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL_INVITE.publicUrl().format(channelUrl.urlEncoded())

    override val isFetched: Boolean = false

    override fun buildBody(): RequestBody {
        return JsonObject().apply {
            // Ids are sent in the given order, with no deduplication.
            add("user_ids", userIds.toJsonArray())
        }.toRequestBody()
    }
}
