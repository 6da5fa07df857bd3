/*
 * Builds the settings for a message change log request, a payload filter plus a reply policy,
 * either from scratch or from an existing MessageListParams.
 */
package app.message.params

import app.message.filter.MessagePayloadFilter
import app.message2.ReplyPolicy

data class MessageChangeLogsParams(
    var messagePayloadFilter: MessagePayloadFilter,
    val replyType: ReplyPolicy,
) {
    /**
     * Runs on every construction, including data class copy, so the stored filter is always the
     * normalized form.
     */
    init {
        messagePayloadFilter = messagePayloadFilter.normalized()
    }

    companion object {
        /**
         * The payload filter is always the default even when params is given; only replyType is
         * read from params, falling back to ALL when params is null.
         */
        fun createOrDefault(params: MessageListParams? = null): MessageChangeLogsParams {
            val messagePayloadFilter = MessagePayloadFilter.createDefault()
            val replyType = params?.replyType ?: ReplyPolicy.ALL

            return MessageChangeLogsParams(
                messagePayloadFilter = messagePayloadFilter,
                replyType = replyType
            )
        }

        @JvmStatic
        fun from(params: MessageListParams): MessageChangeLogsParams {
            return MessageChangeLogsParams(
                messagePayloadFilter = params.messagePayloadFilter.copy(),
                replyType = params.replyType
            )
        }
    }
}
