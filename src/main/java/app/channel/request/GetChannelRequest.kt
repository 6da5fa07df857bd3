/*
 * Describes a fetch of one group channel, with the percent-encoded channel URL formatted into an
 * endpoint path chosen by showMembers.
 */
package app.channel.request

import api.ApiEndpoint
import requests.QueryRequest
import utils.urlEncoded

internal class GetChannelRequest(
    private val channelUrl: String,
    private val showMembers: Boolean,
    private val showLatestMessage: Boolean,
    applyFilter: Boolean
) : QueryRequest {

    override val hideMembers: Boolean = !showMembers

    /**
     * The key joins the class name, channel URL and showLatestMessage, e.g.
     * GetChannelRequest_abc_true; showMembers is not part of it.
     */
    override fun getCacheKey(): String {
        return GetChannelRequest::class.java.simpleName + "_" + channelUrl + "_" + showLatestMessage
    }

    override val url: String = ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(showMembers)
        .format(channelUrl.urlEncoded())

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // A new map is built on each read, and member is sent as true whatever showMembers
            // holds.
            put("member", "true")
            put("show_conversation", "true")
            put("show_read_receipt", "true")
            put("show_delivery_receipt", "true")

            put("show_latest_message", showLatestMessage.toString())
        }

    override val isFetched: Boolean = false

    override val isApplyFilter: Boolean = applyFilter
}
