/*
 * Maps hidden-state strings to constants; fromValue matches case-insensitively.
 */
package app.channel

enum class HiddenState(val value: String) {
    UNHIDDEN("unhidden"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

    companion object {
        /**
         * Null or unmatched input yields UNHIDDEN.
         */
        fun fromValue(value: String?): HiddenState {
            return values().firstOrNull {
                it.value.equals(value, true)
            } ?: UNHIDDEN
        }
    }
}
