/*
 * Helpers on MessageListParams: one swaps in a default payload filter, one formats the page sizes.
 */
package app.message.params

import app.message.filter.MessagePayloadFilter

internal fun MessageListParams.withDefaultPayloadFilter(): MessageListParams {
    return this.copy().apply {
        messagePayloadFilter = MessagePayloadFilter.createDefault()
    }
}

fun MessageListParams.toPairString(): String {
    // Previous 30 and next 0 give "[30, 0]".
    return "[$previousResultSize, $nextResultSize]"
}
