/*
 * Checks a Long against optional inclusive bounds and builds itself from JSON.
 */
package app.message

import app.util.JsonUtils
import com.google.gson.JsonObject

internal class RangeValidator(
        private val key: String,
        private val min: Long?,
        private val max: Long?
) : Condition<Long> {

    override fun matches(value: Long): Boolean {
        // A null bound is open: with min 5 and max null, 5 and 9 match while 4 does not.
        return (min == null || value >= min) && (max == null || value <= max)
    }

    companion object {
        fun fromJson(obj: JsonObject): RangeValidator? {
            // Only key is required; a missing min or max stays null and leaves that side
            // unbounded.
            val resource = JsonUtils.getString(obj, "key") ?: return null

            return RangeValidator(
                    key = resource,
                    min = JsonUtils.getLong(obj, "min"),
                    max = JsonUtils.getLong(obj, "max")
            )
        }
    }
}
