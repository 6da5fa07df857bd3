/*
 * Builds a filter from JSON that needs only a key, and its matches accepts every value it is
 * given.
 */
package app.message

import com.google.gson.JsonObject
import app.util.getStringOrNull

class PresenceFilter(
    private val key: String,
) : Condition<Any> {

    override fun matches(value: Any): Boolean {
        return true
    }

    companion object {
        fun fromJson(obj: JsonObject): PresenceFilter? {
            val key = obj.getStringOrNull("key") ?: return null
            return PresenceFilter(key)
        }
    }
}
