/*
 * Extends BaseMessageListParams without adding fields. It adds a labelled toString and a copy that
 * builds new params from the inherited properties, with each argument defaulting to this object's
 * current value.
 */
package app.message.params

import app.channel.MessageTypeFilter
import app.message.filter.MessagePayloadFilter

class ThreadMessageListParams : BaseMessageListParams() {

    @Override
    override fun toString(): String {
        return "ThreadMessageListParams() " + super.toString()
    }

    fun copy(
        previousResultSize: Int = this.previousResultSize,
        nextResultSize: Int = this.nextResultSize,
        messageTypeFilter: MessageTypeFilter = this.messageTypeFilter,
        customTypes: Collection<String>? = this.customTypes,
        senderUserIds: List<String>? = this.senderUserIds,
        inclusive: Boolean = this.inclusive,
        reverse: Boolean = this.reverse,
        messagePayloadFilter: MessagePayloadFilter = this.messagePayloadFilter
    ): ThreadMessageListParams {
        // A new instance gets every field set explicitly, so any omitted argument keeps this
        // object's value.
        val params = ThreadMessageListParams()
        params.previousResultSize = previousResultSize
        params.nextResultSize = nextResultSize
        params.messageTypeFilter = messageTypeFilter
        // collections and the payload filter are copied so the new params share no state with these
        params.customTypes = customTypes?.toList()
        params.senderUserIds = senderUserIds?.toList()
        params.inclusive = inclusive
        params.reverse = reverse
        params.messagePayloadFilter = messagePayloadFilter.copy()
        return params
    }

}
