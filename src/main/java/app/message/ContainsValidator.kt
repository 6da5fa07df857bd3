/*
 * Checks a string against an optional regex and builds itself from JSON. Matching is permissive:
 * any value passes when no regex is set or the pattern fails to compile.
 */
package app.message

import Vb.p_2
import app.util.JsonUtils
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

internal class ContainsValidator(
    private val key: String,
    private val regex: String?,
) : Condition<String> {

    override fun matches(value: String): Boolean {
        val regex = this.regex ?: return true
        return try {
            p_2(regex).j(value)
        } catch (e: PatternSyntaxException) {
            // Ignore. Do not throw.
            true
        }
    }

    companion object {

        /**
         * Returns null when key or regex is absent, because the return inside the argument list
         * exits fromJson itself.
         */
        fun fromJson(obj: JsonObject): ContainsValidator? {
            val resource = JsonUtils.getString(obj, "key") ?: return null

            return ContainsValidator(
                key = resource,
                regex = JsonUtils.getString(obj, "regex") ?: return null,
            )
        }
    }
}
