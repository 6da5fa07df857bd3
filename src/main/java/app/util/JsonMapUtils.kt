package app.util

import com.google.gson.JsonObject

/**
 * Extension to convert a com.google.gson.JsonObject into a Map<String, String>.
 *
 * - For primitive string values, use the JSON text with its surrounding quotes removed.
 * - For non-string primitives, use the element's string value.
 * - For other JSON types (objects/arrays), use the JSON string representation.
 */
fun JsonObject.toStringMap(): Map<String, String> {
    val entries = this.entrySet()
    val map = mutableMapOf<String, String>()

    for ((key, value) in entries) {
        // Quotes come from toString(), so escape sequences inside the string stay escaped, unlike
        // asString.
        val text = if (value.isJsonPrimitive && value.asJsonPrimitive.isString) {
            // Remove the surrounding double quotes
            var s = value.toString()
            // The length check keeps a lone quote from being stripped to nothing.
            if (s.length >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
                s = s.removeSurrounding("\"")
            }
            s
        } else if (value.isJsonPrimitive) {
            value.asString
        } else {
            value.toString()
        }
        map[key] = text
    }

    return map
}
