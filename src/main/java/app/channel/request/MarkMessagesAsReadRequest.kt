/*
 * Marks messages in a group channel as read through the same endpoint as the single-message
 * request, but sends a list of ids and carries no receipt keys.
 */
package app.channel.request

import api.ApiEndpoint
import com.google.gson.JsonObject
import http.RequestBody
import requests.ChannelActionRequest
import utils.addCollection
import utils.addIfNotNull
import utils.toRequestBody
import utils.urlEncoded

internal class MarkMessagesAsReadRequest(
    private val channelUrl: String,
    override val userId: String?,
    private val messageIds: List<String> = emptyList()
) : ChannelActionRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl()
        .format(channelUrl.urlEncoded())

    override val isFetched: Boolean = true

    override fun buildBody(): RequestBody = JsonObject().apply {
        addIfNotNull("user_id", userId)
        // messageIds defaults to an empty list, which addCollection receives as is.
        addCollection("message_ids", messageIds)
    }.toRequestBody()
}
