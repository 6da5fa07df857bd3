/*
 * Parses a template-filter mode string case-insensitively into INCLUDE or EXCLUDE; null or unknown
 * text yields EXCLUDE.
 */
package app.channel

enum class TemplateFilterMode(val value: String) {
    INCLUDE("include"),
    EXCLUDE("exclude");

    companion object {
        fun fromValue(value: String?): TemplateFilterMode =
                values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: EXCLUDE
    }

}
