/*
 * Builds the message list query for an open or group channel, anchored on a message id or a
 * timestamp, with prev_limit and next_limit taken from the params' previous and next result sizes.
 * getBodyParams carries custom types and sender ids, and getParams carries the limits, filters and
 * flags. The other getters return the caching, back-sync and HTTP type settings fixed at
 * construction. Thread params differ from channel params only in reply type and subchannel
 * handling.
 */
package chat.request

import app.channel.MessageTypeFilter
import app.message.params.BaseMessageListParams
import app.message.params.MessageListParams
import app.message.params.ThreadMessageListParams
import app.message2.ReplyPolicy
import app.api.ApiEndPoint
import app.utils.ChannelRepositoryResult
import app.utils.MapPutUtils
import app.utils.UrlUtils
import app.payload.PayloadFilterUtils
import app.http.HttpType
import app.request.ListRequest

internal class MessageListRequest(
    private val open: Boolean,
    channelUrl: String,
    private val parentMessageId: Long,
    private val idOrTimestamp: ChannelRepositoryResult,
    private val messageListParams: BaseMessageListParams,
    private val source: MessageListSource,
    private val cached: Boolean = true,
    private val continuous: Boolean = false,
    private val hasNext: Boolean = false,
    private val okHttpType: HttpType = HttpType.DEFAULT
) : ListRequest {
    private var checkedOnce = false
    private val requestUrl = if(open) {
        String.format(
            ApiEndPoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(), UrlUtils.encode(
                channelUrl
            )
        )
    } else {
        String.format(
            ApiEndPoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(), UrlUtils.encode(
                channelUrl
            )
        )
    }

    /**
     * True for every HTTP type except BACK_SYNC, and fixed at construction like the other flags.
     */
    private val notBackSync = okHttpType != HttpType.BACK_SYNC
    override fun getUrl(): String {
        return requestUrl
    }

    override fun getBodyParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()

        val customTypes: List<String> = messageListParams.refinedCustomTypes
        // Copies the sender ids into a new list, so later changes to the params' list do not reach
        // this map; null stays null and adds no key.
        val senderIds: List<String>? = messageListParams.senderUserIds?.let { ArrayList(it) }
        if (customTypes.isNotEmpty()) {
            params["custom_types"] = customTypes
        }
        if (!senderIds.isNullOrEmpty()) {
            params["sender_ids"] = senderIds
        }
        return params
    }

    override fun getParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()
        params["is_sdk"] = "true"

        // Zero or negative ids leave parent_message_id out entirely.
        if (parentMessageId > 0) {
            params["parent_message_id"] = parentMessageId.toString()
        }
        // The query is anchored either by a message id or by a timestamp.
        when (idOrTimestamp) {
            is ChannelRepositoryResult.Success -> {
                params["message_id"] = idOrTimestamp.value.toString()
            }
            is ChannelRepositoryResult.Failure -> {
                params["message_ts"] = idOrTimestamp.value.toString()
            }
        }
        params["prev_limit"] = messageListParams.previousResultSize.toString()
        params["next_limit"] = messageListParams.nextResultSize.toString()
        params["reverse"] = messageListParams.isReverse.toString()
        // True when the params are inclusive or when both directions are requested: a
        // non-inclusive prev 20 and next 0 gives "false", while prev 20 and next 20 gives "true".
        params["include"] = (messageListParams.isInclusive() ||
                (messageListParams.previousResultSize > 0 && messageListParams.nextResultSize > 0)).toString()

        when(messageListParams.messageType) {
            // ALL sends no message_type key at all; every other filter sends its value.
            MessageTypeFilter.ALL -> {
            }
            else -> {
                params["message_type"] = messageListParams.messageType.value
            }
        }

        // When refinedCustomTypes is empty the query carries "*" and the body carries nothing;
        // otherwise the list goes only into the body.
        if (messageListParams.refinedCustomTypes.isEmpty()) {
            params["custom_types"] = "*"
        }
        PayloadFilterUtils.putAll(params as Map<String, Any>?, messageListParams.messagePayloadFilter)

        params["include_poll_details"] = java.lang.Boolean.toString(true)
        // Only channel list params add their reply type and, for open channels, the subchannel
        // flag. Thread params always request ReplyPolicy.ALL, and any other params type sends no
        // include_reply_type.
        if (messageListParams is MessageListParams) {
            params["include_reply_type"] = messageListParams.replyType.value
            if (messageListParams.isShowSubchannelMessagesOnly && open) {
                params["show_subchannel_messages_only"] = "true"
            }
        } else if (messageListParams is ThreadMessageListParams) {
            params["include_reply_type"] = ReplyPolicy.ALL.value
        }

        // Both flags are added only when true, so false omits the key instead of sending "false".
        MapPutUtils.putIf(params, "checking_continuous_messages", continuous.toString()) {
            continuous
        }
        MapPutUtils.putIf(params, "checking_has_next", hasNext.toString()) {
            hasNext
        }
        params["sdk_source"] = source.value

        return params
    }

    override fun isCached(): Boolean {
        return cached
    }
    override fun isNotBackSync(): Boolean {
        return notBackSync
    }
    override fun isCheckedOnce(): Boolean {
        return checkedOnce
    }
    override fun getHttpType(): HttpType {
        return okHttpType
    }
}
