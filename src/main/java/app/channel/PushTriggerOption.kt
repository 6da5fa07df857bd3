/*
 * Parses a push-trigger string case-insensitively into one of four options; null or unknown text
 * yields ALL, not OFF.
 */
package app.channel

enum class PushTriggerOption(
        val value: String,
) {
    ALL("all"),
    UNREAD_MESSAGE_COUNT_ONLY("unread_message_count_only"),
    UNREAD_MENTION_COUNT_ONLY("unread_mention_count_only"),
    OFF("off");

    companion object {
        fun fromValue(value: String?) =
                values().find { it.value.equals(value, ignoreCase = true) } ?: ALL

    }

}
