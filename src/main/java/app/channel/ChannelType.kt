/*
 * Parses a channel-type string case-insensitively; null or unknown values default to GROUP.
 */
package app.channel

enum class ChannelType(
        val value: String,
) {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");

    companion object {
        fun fromValue(value: String?) =
                values().find { it.value.equals(value, ignoreCase = true) } ?: GROUP

    }
}
