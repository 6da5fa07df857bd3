/*
 * Describes an uncached fetch of one group channel by its URL-encoded address.
 */
package channel.request

import api.ApiEndpoint
import network.Request
import util.UrlUtils

internal class GroupChannelRequest(
    private val channelUrl: String,
    private val pushEnabled: Boolean,
    override val member: Boolean
) : Request {
    override val url = String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(pushEnabled), UrlUtils.urlEncode(channelUrl))
    override val isCached = false
    /**
     * Appending the channel URL makes this name distinct for each channel.
     */
    override val simpleName: String
        get() = GroupChannelRequest::class.java.simpleName + "_" + channelUrl
    override val params
        get() = mutableMapOf(
            "member" to "true",
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "is_feed_channel" to "true"
        )

    /**
     * Set once at construction as the inverse of pushEnabled, which also selects the endpoint URL
     * variant.
     */
    override val isNotifiable = !pushEnabled
}
