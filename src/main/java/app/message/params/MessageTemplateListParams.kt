/*
 * Holds options for listing message templates: forward order by default, a limit of 20 and no key
 * filter.
 */
package app.message.params

data class MessageTemplateListParams (
        val reverse: Boolean = false,
        val limit: Int = 20,
        val keys: List<String>? = null
)
