/*
 * Describes a message changelog fetch for an open or group channel. The endpoint is fixed at
 * construction from the channel kind, and the query parameters are rebuilt on every read of
 * params. The sync mode decides whether the request counts as incremental. The reply policy and
 * the payload filter shape what the server includes with each message.
 */
package chat.request

import app.message2.ReplyPolicy
import app.repository.ChannelRepositoryResult
import app.repository.encode
import app.repository.putIfNonNull
import chat.base.ChangeLogsRequest
import chat.endpoint.ApiEndpoint
import chat.filter.MessagePayloadFilter
import chat.filter.putMessagePayloadFilter
import chat.sync.SyncMode

internal class ChannelMessagesRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: ChannelRepositoryResult,
    private val messagePayloadFilter: MessagePayloadFilter,
    private val replyType: ReplyPolicy,
    override val okHttpType: SyncMode = SyncMode.DEFAULT,
) : ChangeLogsRequest {
    override val url: String = if (isOpenChannel) {
        ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl().format(channelUrl.encode())
    } else {
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl().format(channelUrl.encode())
    }
    /**
     * Only BACK_SYNC makes this false; DEFAULT and any other mode count as incremental.
     */
    override val isIncremental: Boolean = okHttpType != SyncMode.BACK_SYNC
    override val isPending: Boolean
        get() = overridePending
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>()
            .apply {
                // Same cursor choice as the poll changelog: token from a Success, change_ts from a
                // Failure, never both.
                when (val token = tokenOrTimestamp) {
                    is ChannelRepositoryResult.Success -> putIfNonNull("token", token.value)
                    is ChannelRepositoryResult.Failure -> this["change_ts"] = "${token.value}"
                }
                put("include_reply_type", replyType.value)
                putMessagePayloadFilter(messagePayloadFilter)
                // Put after putMessagePayloadFilter, so this true overwrites any
                // include_poll_details value the filter wrote into the map.
                put("include_poll_details", "true")
            }
    private var overridePending = false
}
