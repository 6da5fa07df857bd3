/*
 * Builds the query for a group channel's messages gap endpoint. GapCheckParams supplies the
 * channel URL and a previous and a next time window, each with its cached message count.
 * MessageListParams supplies the filters: sender ids and custom types go to the body, and the
 * remaining options go to the query string. getUserId passes the caller's user id through
 * unchanged.
 */
package chat.request

import app.channel.ChannelType
import app.message.params.GapCheckParams
import app.message.params.MessageListParams
import app.api.ApiEndPoint
import app.utils.MapPutUtils
import app.payload.PayloadFilterUtils
import app.request.ListRequest

internal class MessageGapRequest(
    private val messageListParams: MessageListParams,
    private val hugeGapParams: GapCheckParams,
    private val checkingContinuous: Boolean,
    private val userId: String?
) : ListRequest {
    private val requestUrl = String.format(
        ApiEndPoint.GROUPCHANNELS_CHANNELURL_MESSAGES_GAP.publicUrl(),
        hugeGapParams.channelUrl
    )

    override fun getUrl(): String {
        return requestUrl
    }

    override fun getUserId(): String? {
        return userId
    }

    override fun getBodyParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()

        // sender_user_id is added only when the list is non-null and non-empty, so an empty list
        // adds nothing to the body.
        messageListParams.senderUserIds?.apply {
            MapPutUtils.putIf(params as MutableMap<Any, Any>?, "sender_user_id", this) { this.isNotEmpty() }
        }
        messageListParams.customTypes?.apply {
            MapPutUtils.putIf(params as MutableMap<Any, Any>?, "custom_types", this) { this.isNotEmpty() }
        }
        return params
    }

    override fun getParams(): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>()

        PayloadFilterUtils.putAll(params as Map<String, Any>?, messageListParams.messagePayloadFilter)
        params["include_poll_details"] = java.lang.Boolean.toString(true)
        params["message_type"] = messageListParams.messageType.value
        params["reverse"] = messageListParams.isReverse.toString()

        // show_subchannel_messages_only is sent only when the gap params name an open channel.
        if (hugeGapParams.channelType == ChannelType.OPEN) {
            params["show_subchannel_messages_only"] = messageListParams.isShowSubchannelMessagesOnly.toString()
        }
        // This complements the body: with customTypes = [] or null the query gets custom_types=*
        // and the body gets nothing, while ["a"] puts the list only in the body.
        MapPutUtils.putIf(params, "custom_types", "*") {
            messageListParams.customTypes == null || messageListParams.customTypes!!.isEmpty()
        }

        params["include_reply_type"] = messageListParams.replyType.value
        // Each window value is sent as its toString form, so a prevStartTs of 1000 becomes "1000".
        params["prev_start_ts"] = hugeGapParams.prevStartTs.toString()
        params["prev_end_ts"] = hugeGapParams.prevEndTs.toString()
        params["prev_cache_count"] = hugeGapParams.prevCount.toString()
        params["next_start_ts"] = hugeGapParams.nextStartTs.toString()
        params["next_end_ts"] = hugeGapParams.nextEndTs.toString()
        params["next_cache_count"] = hugeGapParams.nextCount.toString()
        // The flag is added only when true, so false leaves the key out instead of sending
        // "false".
        MapPutUtils.putIf(params, "checking_continuous_messages", checkingContinuous.toString()) {
            checkingContinuous
        }
        return params
    }
}
