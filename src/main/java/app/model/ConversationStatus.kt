/*
 * Maps conversation status strings to enum constants and back through value.
 */
package app.model

internal enum class ConversationStatus(val value: String) {
    OPEN("open"),
    CLOSED("closed");

    internal companion object {
        // Unknown values fall back to OPEN.
        @JvmStatic
        internal fun from(value: String): ConversationStatus {
            // Matching is exact and case-sensitive, so "Closed" yields OPEN.
            return values().find { it.value == value } ?: OPEN
        }
    }
}
