package app.message.params

import app.channel.MessageTypeFilter
import app.filter.MessagePayloadFilter
import app.log.Logger
import app.message2.AdminMessage
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.UserMessage
import app.util.IdListHelper

abstract class BaseMessageListParams {

    /**
     * Number of previous messages to load.
     */
    var previousResultSize = 0

    /**
     * Number of next messages to load.
     */
    var nextResultSize = 0

    /**
     * [MessageTypeFilter] for the query.
     *
     * @see MessageTypeFilter
     */
    var messageType: MessageTypeFilter = MessageTypeFilter.ALL

    /**
     * Value of custom message type for the query. It can be null.
     * It is overwritten by [customTypes] when both are set.
     *
     * @see customTypes
     */
    var customType: String? = null

    /**
     * Values of custom message types for the query. It can be null.
     *
     *  * If customTypes value is empty or null, messages are accepted regardless of their custom types.
     *  * If customTypes contains "*" as a value, messages are accepted regardless of their custom types.
     *  * Otherwise only messages whose custom type belongs to this collection are accepted.
     *
     * @see customType
     */
    var customTypes: Collection<String>? = null
        get() = field?.toList()
        set(value) {
            // Stored through a copy so later changes to the caller's collection do not alter the
            // filter; the getter also returns a fresh list each time.
            field = IdListHelper.copyOrNull(value)
        }

    /**
     * The white list of user IDs to filter for the query. Only messages sent from a user
     * belonging to this list are accepted. If it's null or empty,
     * there will be no filter processing.
     */
    var senderUserIds: List<String>? = null
        set(value) {
            // Copied so later changes to the caller's list do not alter the filter.
            field = value?.toList()
        }

    /**
     * Whether to include the starting point of the query.
     */
    var inclusive = false

    /**
     * Whether to load messages in reverse order.
     */
    var reverse = false

    /**
     * The message's payload filter
     *
     * @see MessagePayloadFilter
     */
    var messagePayloadFilter: MessagePayloadFilter = MessagePayloadFilter()

    /**
     * Check whether the message is applicable for this params set
     *
     * @param message The [BaseMessage] instance you want to check
     * @return Returns true if the message is applicable to this params
     */
    open fun accept(message: BaseMessage): Boolean {
        // ALL and any filter other than USER, FILE or ADMIN let every message class through this
        // check.
        if (messageType == MessageTypeFilter.USER && message !is UserMessage ||
            messageType == MessageTypeFilter.FILE && message !is FileMessage ||
            messageType == MessageTypeFilter.ADMIN && message !is AdminMessage
        ) {
            Logger.e("++ Message's message type value doesn't match")
            return false
        }
        // A null or empty senderUserIds skips sender filtering; once it is set, a message with no
        // sender or no sender userId is rejected.
        if (!senderUserIds.isNullOrEmpty()) {
            val messageUserId = (message.sender)?.userId
            if (messageUserId == null) {
                Logger.e("++ Message's sender id doesn't belongs to this filter")
                return false
            } else if (this.senderUserIds?.contains(messageUserId) == false) {
                Logger.e("++ Message's sender id doesn't belongs to this filter")
                return false
            }
        }
        val refinedCustomTypes = refinedCustomTypes
        // An empty refined list accepts every custom type, and "*" anywhere in it also accepts
        // every type, so ["*", "x"] matches everything.
        return if (refinedCustomTypes.isNotEmpty()) {
            if (refinedCustomTypes.contains("*")) {
                true
            } else if (refinedCustomTypes.contains(
                    message.customType
                )
            ) {
                true
            } else {
                Logger.e("++ Message's custom type doesn't belongs to this custom types filter")
                false
            }
        } else {
            true
        }
    }

    val refinedCustomTypes: Collection<String>
        get() {
            // A lone customType is used only while customTypes is null; for example customType "a"
            // with customTypes ["b"] yields ["b"] and logs a warning.
            if (customTypes == null && customType != null) {
                return listOf(customType!!)
            }
            if (customType != null) {
                Logger.w("customType value " + customType + " will be overwritten by customTypes value.")
            }
            return (customTypes ?: emptyList())
        }
    constructor()
    constructor(
        previousResultSize: Int,
        nextResultSize: Int,
        messageType: MessageTypeFilter?,
        customTypes: Collection<String>?,
        senderUserIds: List<String>?,
        inclusive: Boolean,
        reverse: Boolean,
        messagePayloadFilter: MessagePayloadFilter
    ) : this() {
        this.previousResultSize = previousResultSize
        this.nextResultSize = nextResultSize
        // A null messageType falls back to ALL, which leaves the type check in accept a pass.
        this.messageType = messageType ?: MessageTypeFilter.ALL
        // customType is not a constructor parameter, so it stays null and only customTypes drives
        // refinedCustomTypes here.
        this.customTypes = IdListHelper.copyOrNull(customTypes)
        this.senderUserIds = IdListHelper.copyOrNull(senderUserIds)
        this.inclusive = inclusive
        this.reverse = reverse
        // The payload filter is deep-copied so this params object does not share mutable state
        // with the caller's filter.
        this.messagePayloadFilter = messagePayloadFilter.deepCopy()
    }

    override fun toString(): String {
        return "BaseMessageListParams(" +
            "previousResultSize=" + previousResultSize +
            ", nextResultSize=" + nextResultSize +
            ", messageType=" + messageType +
            ", customType=" + customType +
            ", customTypes=" + customTypes +
            ", senderUserIds=" + senderUserIds +
            ", inclusive=" + inclusive +
            ", reverse=" + reverse +
            ", messagePayloadFilter=" + messagePayloadFilter +
            ", refinedCustomTypes=" + refinedCustomTypes +
            ')'
    }
}
