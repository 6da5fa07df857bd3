/*
 * Defines a predicate over a value, plus a companion that builds one from JSON by reading its
 * "key" string, mapping it to a ConditionType and handing the object to that type's parser.
 */
package app.message

import com.google.gson.JsonObject
import app.common.JsonUtils

interface Condition<T> {
    fun matches(value: T): Boolean

    companion object Parser {
        fun parse(obj: JsonObject): Condition<*> {
            // Every ConditionType branch returns, including UNKNOWN, so each key yields some
            // parser.
            when (ConditionType.Companion.fromKey(JsonUtils.getString(obj, "key"))) {
                ConditionType.NUMBER -> return NumberConditionParser.parse(obj)
                ConditionType.ENUM -> return EnumConditionParser.parse(obj)
                ConditionType.TEXT -> return TextConditionParser.parse(obj)
                ConditionType.REGEX -> return RegexConditionParser.parse(obj)
                ConditionType.DECIMAL_PLACE -> return DecimalPlaceFilterParser.parse(obj)
                ConditionType.UNKNOWN -> return UnknownConditionParser.parse(obj)
            }
        }
    }
}
