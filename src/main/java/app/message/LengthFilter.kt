/*
 * Accepts a string whose length lies within optional inclusive bounds read from JSON.
 */
package app.message

import com.google.gson.JsonObject
import app.util.getIntOrNull
import app.util.getStringOrNull

class LengthFilter(
    private val key: String,
    private val minLength: Int?,
    private val maxLength: Int?
) : Condition<String> {

    /**
     * A missing bound is not checked. With min 2 and max 5, "ab", "abc" and "abcde" pass, while
     * "a" and "abcdef" fail.
     */
    override fun matches(value: String): Boolean =
        (minLength?.let { value.length >= it } ?: true) && (maxLength?.let { value.length <= it }
            ?: true)

    companion object {
        // Returns null unless key and at least one of min_length and max_length are present.
        fun fromJson(obj: JsonObject): LengthFilter? {
            val key = obj.getStringOrNull("key") ?: return null
            val minLength = obj.getIntOrNull("min_length")
            val maxLength = obj.getIntOrNull("max_length")
            if (minLength == null && maxLength == null) return null

            return LengthFilter(key, minLength, maxLength)
        }
    }
}
