/*
 * Maps field type names to constants, matching case-insensitively and falling back to UNKNOWN for
 * null or unmatched names.
 */
package app.message

enum class FieldType(val value: String) {
    NUMBER("number"),
    ENUM("enum"),
    TEXT("text"),
    REGEX("regex"),
    DECIMAL_PLACE("decimal_place"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String?): FieldType
            = entries.find { it.value.equals(value, ignoreCase = true)
        } ?: UNKNOWN
    }
}
