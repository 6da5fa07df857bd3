/*
 * Describes a poll changelog fetch for one open or group channel. The endpoint is picked once at
 * construction from the channel kind. Each read of params builds a new query map holding a cursor
 * and the page limit.
 */
package chat.request

import app.repository.ChannelRepositoryResult
import app.repository.encode
import app.repository.putIfNonNull
import chat.base.ChangeLogsRequest
import chat.endpoint.ApiEndpoint

internal class ChangeLogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: ChannelRepositoryResult,
    private val limit: Int = DEFAULT_LIMIT,
) : ChangeLogsRequest {
    override val url: String = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_POLLS_CHANGELOG.publicUrl().format(channelUrl.encode())
    } else {
        ApiEndpoint.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl().format(channelUrl.encode())
    }
    override val isPending: Boolean
        get() = overridePending
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            // A Success result sends its value as token, through putIfNonNull. A Failure sends its
            // value as change_ts, so the two keys never appear together.
            when (val token = tokenOrTimestamp) {
                is ChannelRepositoryResult.Success -> putIfNonNull("token", token.value)
                is ChannelRepositoryResult.Failure -> this["change_ts"] = "${token.value}"
            }
            this["limit"] = "$limit"
        }
    private var overridePending = false

    companion object {
        /**
         * Used when no limit is passed, giving limit=100 in params.
         */
        private const val DEFAULT_LIMIT = 100
    }
}
