/*
 * Parses a channel-scope string case-insensitively into one of five scopes; null or unrecognized
 * text falls back to ALL.
 */
package app.channel

enum class ChannelScope(
        val value: String,
) {
    ALL("all"),
    SUPER_CHANNEL_ONLY("super"),
    BROADCAST_CHANNEL_ONLY("broadcast_only"),
    EXCLUSIVE_CHANNEL_ONLY("exclusive_only"),
    NONSUPER_CHANNEL_ONLY("nonsuper");

    companion object {
        fun fromValue(value: String?) =
                values().find { it.value.equals(value, ignoreCase = true) } ?: ALL

    }
}
