/*
 * Parses a filter-type string case-insensitively into NONE or OPERATOR, defaulting to NONE
 * otherwise.
 */
package app.channel

@Suppress("MemberVisibilityCanBePrivate")
enum class FilterType(
        val value: String,
) {
    NONE("none"),
    OPERATOR("operator");

    companion object {
        fun fromValue(value: String?) = values().find { it.value.equals(value, ignoreCase = true) } ?: NONE
    }

}
