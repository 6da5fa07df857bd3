/*
 * Parses a filter-mode string case-insensitively into INCLUDE or EXCLUDE; null or unknown text
 * yields EXCLUDE.
 */
package app.channel

@Suppress("MemberVisibilityCanBePrivate")
enum class ChannelFilterMode(
        val value: String,
) {
    INCLUDE("include"),
    EXCLUDE("exclude");

    companion object {
        fun fromValue(value: String?) = values().find { it.value.equals(value, ignoreCase = true) }
                ?: EXCLUDE
    }

}
