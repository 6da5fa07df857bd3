/*
 * Settings for a message search query: a required keyword plus paging, ordering, time range,
 * channel and field options.
 */
package app.message.params

import app.message.search.MessageSearchOptions.MessageSearchOrder

data class MessageSearchQueryParams @JvmOverloads constructor(
    val keyword: String,
    var reverse: Boolean = false,
    var exactMatch: Boolean = false,
    var limit: Int = 20,
    var messageTimestampFrom: Long = 0,
    var messageTimestampTo: Long = Long.MAX_VALUE,
    var channelUrl: String? = "",
    var channelCustomType: String? = null,
    var order: MessageSearchOrder = MessageSearchOrder.SCORE,
    var advancedQuery: Boolean = false,
    var targetFields: List<String>? = null,
)
