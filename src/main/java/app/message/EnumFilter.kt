/*
 * Checks a string against allowed values read from JSON. A value is rejected only when other
 * values are not allowed, the list is non-empty and the list lacks it.
 */
package app.message

import com.google.gson.JsonObject
import app.util.getBooleanOrNull
import app.util.getJsonObjectListOrNull
import app.util.getStringOrNull

class EnumFilter(
    private val key: String,
    private val values: List<String>?,
    private val allowOther: Boolean?
) : Condition<String> {

    override fun matches(value: String): Boolean {
        if (allowOther != true && !values.isNullOrEmpty() && !values.contains(value)) return false

        return true
    }

    companion object {
        fun fromJson(obj: JsonObject): EnumFilter? {
            val key = obj.getStringOrNull("key") ?: return null
            val enum = obj.getJsonObjectListOrNull("enum") ?: return null
            // Entries without a string value are dropped, so if none has one the list is empty and
            // every value passes.
            val enumValues =
                enum.mapNotNull { it.getStringOrNull("value") }
            val allowOther = obj.getBooleanOrNull("allow_other") ?: return null
            return EnumFilter(key, enumValues, allowOther)
        }
    }

}
