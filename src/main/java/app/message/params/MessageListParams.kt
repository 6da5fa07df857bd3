/*
 * Holds paging and filter settings for a message list and decides through accept whether one
 * message passes them. The parent check runs first, and this class adds a reply policy on top.
 * copy and copyWith make new instances, copyWith merging custom types through ParamsMerger. The
 * count helpers tally messages by creation time, and create builds a one-directional page request.
 */
package app.message.params

import app.channel.MessageTypeFilter
import app.log.Logger
import app.message.filter.MessagePayloadFilter
import app.message2.BaseMessage
import app.message2.ReplyPolicy
import app.util.ParamsMerger
import poll.sync.MessageRetrievalParams.PageDirection

class MessageListParams : app.message.params.BaseMessageListParams {
    /**
     * Defaults to NONE, so an instance from the no-argument constructor rejects every reply until
     * this is changed.
     */
    var replyType = ReplyPolicy.NONE

    var showSubchannelMessagesOnly = false

    constructor() : super()

    constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageTypeFilter: MessageTypeFilter?,
        customTypes: Collection<String>?,
        senderUserIds: List<String>?,
        inclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessagePayloadFilter,
        replyType: ReplyPolicy,
        showSubchannelMessagesOnly: Boolean
    ) : super(
        previousResultSize = previousResultSize,
        nextResultSize = nextResultSize,
        messageTypeFilter = messageTypeFilter,
        customTypes = customTypes,
        senderUserIds = senderUserIds,
        inclusive = inclusive,
        reverse = reverse,
        messagePayloadFilter = messagePayloadFilter
    ) {
        this.replyType = replyType
        this.showSubchannelMessagesOnly = showSubchannelMessagesOnly
    }

    /**
     * A parent rejection returns false at once. NONE drops any message with a positive
     * parentMessageId, ONLY_REPLY_TO_CHANNEL drops a reply only when isReplyToChannel equals
     * false, and any other policy accepts. For example, parentMessageId 5 with isReplyToChannel
     * true passes ONLY_REPLY_TO_CHANNEL but fails NONE.
     */
    override fun accept(message: BaseMessage): Boolean {
        if (!super.accept(message)) {
            return false
        }

        when (replyType) {
            ReplyPolicy.NONE -> {
                if (message.parentMessageId > 0) {
                    Logger.e("++ Message's replyType($replyType) doesn't match. parentMessageId: ${message.parentMessageId}")
                    return false
                }
            }
            ReplyPolicy.ONLY_REPLY_TO_CHANNEL -> {
                if (message.parentMessageId > 0 && message.isReplyToChannel == false) {
                    Logger.e("++ Message's replyType($replyType) doesn't match. parentMessageId: ${message.parentMessageId}, isReplyToChannel: ${message.isReplyToChannel}")
                    return false
                }
            }
            else -> {}
        }

        return true
    }

    override fun toString(): String {
        return "MessageListParams(replyType=$replyType, showSubchannelMessagesOnly=$showSubchannelMessagesOnly) " +
                super.toString()
    }

    fun copy(): MessageListParams {
        return MessageListParams(
            previousResultSize,
            nextResultSize,
            messageType,
            customTypes,
            senderUserIds,
            inclusive,
            reverse,
            messagePayloadFilter,
            replyType,
            showSubchannelMessagesOnly,
        )
    }

    /**
     * Returns a new `MessageListParams` built from the given values; `customTypes` and `customType`
     * are merged with the current ones through [ParamsMerger].
     */
    fun copyWith(
        previousResultSize: Int = this.previousResultSize,
        nextResultSize: Int = this.nextResultSize,
        messageTypeFilter: MessageTypeFilter = this.messageType,
        customType: String? = this.customType,
        customTypes: Collection<String>? = this.customTypes,
        senderUserIds: List<String>? = this.senderUserIds,
        inclusive: Boolean = this.inclusive,
        reverse: Boolean = this.reverse,
        messagePayloadFilter: MessagePayloadFilter = this.messagePayloadFilter,
        replyType: ReplyPolicy = this.replyType,
        showSubchannelMessagesOnly: Boolean = this.showSubchannelMessagesOnly,
    ): MessageListParams {
        // Sets every field except the custom types; senderUserIds goes in as a new list, so later
        // changes to the caller's list do not reach the result.
        val newParams = MessageListParams().apply {
            this.previousResultSize = previousResultSize
            this.nextResultSize = nextResultSize
            this.messageType = messageTypeFilter
            this.senderUserIds = senderUserIds?.toList()
            this.inclusive = inclusive
            this.reverse = reverse
            this.messagePayloadFilter = messagePayloadFilter.copy()
            this.replyType = replyType
            this.showSubchannelMessagesOnly = showSubchannelMessagesOnly
        }

        // Setting with delegation
        val (newerCustomTypes, newerCustomType) = ParamsMerger.mergeCustomTypesOrType(
            customTypes = this.customTypes,
            customTypesParam = customTypes,
            customType = this.customType,
            customTypeParam = customType
        )
        // Only non-null merge results are assigned; a null result leaves that field as a fresh
        // instance starts.
        newerCustomTypes?.let { newParams.customTypes = it.toList() }
        newerCustomType?.let { newParams.customType = it }

        return newParams
    }

    /**
     * With createdAt values 100, 200, 200 and createdAt 200 the result is 1.
     */
    fun countMessagesNotAt(messages: List<BaseMessage>, createdAt: Long): Int {
        var count = 0
        for (message in messages) {
            if (message.createdAt != createdAt) {
                count++
            }
        }
        return count
    }

    /**
     * Strictly later: values 100, 200, 300 with baseline 200 give 1.
     */
    fun countMessagesAfter(messages: List<BaseMessage>, baseline: Long): Int {
        var count = 0
        for (message in messages) {
            if (message.createdAt > baseline) {
                count++
            }
        }
        return count
    }

    /**
     * Strictly earlier, so the same values give 1 again; a message exactly at the baseline is
     * counted by neither this nor countMessagesAfter.
     */
    fun countMessagesBefore(messages: List<BaseMessage>, baseline: Long): Int {
        var count = 0
        for (message in messages) {
            if (message.createdAt < baseline) {
                count++
            }
        }
        return count
    }

    companion object {
        /**
         * Only the requested side gets size: PREV with 30 gives previous 30 and next 0. Everything
         * else is reset to broad settings, including an inclusive range, all message types and all
         * reply policies.
         */
        fun create(direction: PageDirection, size: Int): MessageListParams {
            return MessageListParams().apply {
                previousResultSize = if (direction == PageDirection.PREV) size else 0
                nextResultSize = if (direction == PageDirection.NEXT) size else 0
                inclusive = true
                customTypes = null
                senderUserIds = null
                messageType = MessageTypeFilter.ALL
                replyType = ReplyPolicy.ALL
                messagePayloadFilter = MessagePayloadFilter.createDefault()
            }
        }
    }
}
