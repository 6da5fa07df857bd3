/*
 * Builds the address for one channel, picking the open-channel or group-channel endpoint from the
 * open flag and URL-encoding the channel URL into it.
 */
package chat.request

import app.api.ApiEndPoint
import app.utils.UrlUtils
import app.request.ApiRequest

internal class ChannelUrlRequest(
    open: Boolean,
    channelUrl: String,
) : ApiRequest {
    private var openFlag = open
    /**
     * Computed once at construction, so getUrl returns the same string every time and agrees with
     * isOpen.
     */
    private val requestUrl = if (open) {
        String.format(
            ApiEndPoint.OPENCHANNELS_CHANNELURL.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    } else {
        String.format(
            ApiEndPoint.GROUPCHANNELS_CHANNELURL.publicUrl(),
            UrlUtils.encode(channelUrl)
        )
    }

    override fun getUrl(): String {
        return requestUrl
    }

    override fun isOpen(): Boolean {
        return openFlag
    }
}
