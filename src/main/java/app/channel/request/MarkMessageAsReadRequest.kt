/*
 * Marks one message as read in a group channel: it sends a JSON body to the mark-as-read endpoint
 * and tags the request with receipt keys derived from uniqueId.
 */
package app.channel.request

import api.ApiEndpoint
import com.google.gson.JsonObject
import http.RequestBody
import network.ReceiptKey
import requests.ChannelActionRequest
import requests.ReceiptType
import utils.addIfNotEmpty
import utils.addIfNotNull
import utils.toRequestBody
import utils.urlEncoded

internal class MarkMessageAsReadRequest(
    override val userId: String?,
    private val uniqueId: String,
    private val channelUrl: String,
    private val messageId: Long
) : ChannelActionRequest {

    override val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl()
        .format(channelUrl.urlEncoded())

    override val isFetched: Boolean = true

    /**
     * Both keys share uniqueId and differ only in receipt type, SYEV and READ.
     */
    override val receiptKeys: Set<ReceiptKey> = setOf(
        ReceiptKey(uniqueId, ReceiptType.SYEV),
        ReceiptKey(uniqueId, ReceiptType.READ)
    )

    override fun buildBody(): RequestBody {
        return JsonObject().apply {
            // message_id and is_excluded, the latter fixed at true, are written on every call.
            addProperty("message_id", messageId)
            addIfNotNull("user_id", userId)
            addProperty("is_excluded", true)

            addIfNotEmpty("unique_id", uniqueId)
        }.toRequestBody()
    }
}
