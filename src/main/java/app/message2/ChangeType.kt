/*
 * Names add and delete changes by their string value.
 */
package app.message2

enum class ChangeType(val value: String) {
    ADD("ADD"),
    DELETE("DELETE");

    companion object {
        /**
         * Matching ignores case; null or unknown input falls back to DELETE.
         */
        fun fromValue(value: String?): ChangeType = entries.find { it.value.equals(value, ignoreCase = true) }
            ?: DELETE
    }
}
