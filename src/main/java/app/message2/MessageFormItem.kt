/*
 * Models one form field parsed from JSON: its display data, style, answer values and a list of
 * validator conditions. fromJson reads the keys and then assigns the private value, values and
 * validators after construction, so those change only through parsing or setValidators. Callers
 * fill choices with candidate answers, MessageForm checks each one through validate, and
 * resolveValues exposes the stored answer. The nested style, layout and result-count types turn
 * missing JSON into TEXT layout and zero counts.
 */
package app.message2

import app.message.Condition
import app.message.ContainsValidator
import app.message.DecimalPlaceFilter
import app.message.EnumFilter
import app.message.LengthFilter
import app.message.PresenceFilter
import app.message.RangeValidator
import com.google.gson.JsonObject
import json.JsonUtils

data class MessageFormItem(
    val id: Long, val name: String?, val required: Boolean?, private val sortOrder: Int?,
    val placeholder: String?,
    val style: MessageFormStyle?
) {
    private var value: String? = null
    private var values: List<String>? = null
    private var validators: List<Condition<*>>? = null
    var choices: List<String>? = null
    fun hasChoices(): Boolean {
        return choices != null
    }

    /**
     * Prefers a non-empty values list, then the single value wrapped in a list: values [] with
     * value "a" gives ["a"], and neither present gives null.
     */
    fun resolveValues(): List<String>? {
        if (values.isNullOrEmpty().not()) {
            return values
        }
        if (value != null) {
            return listOf(value!!)
        }
        return null
    }

    /**
     * Runs the validators in list order and stops at the first failure; with no validators any
     * input passes.
     */
    fun validate(value: String): Boolean {
        if (validators.isNullOrEmpty().not()) {
            validators!!.forEach {
                // Numeric checks parse the input first: "12.5" fails a RangeValidator because
                // toLongOrNull gives null, while a DecimalPlaceFilter receives 12.5; Condition
                // types not listed here always pass.
                val ok = when (it) {
                    is RangeValidator -> value.toLongOrNull()?.let { num ->
                        it.isValid(num)
                    } ?: false
                    is DecimalPlaceFilter -> value.toDoubleOrNull()?.let { num ->
                        it.isValid(num)
                    } ?: false
                    is EnumFilter -> it.isValid(value)
                    is LengthFilter -> it.isValid(value)
                    is ContainsValidator -> it.isValid(value)
                    is PresenceFilter -> it.isValid(value)
                    else -> true
                }
                if (!ok) {
                    return false
                }
            }
        }
        return true
    }

    fun setValidators(validators: List<Condition<*>>?) {
        this.validators = validators
    }

    override fun toString(): String {
        return "MessageFormItem(id=$id, name=$name, required=$required, " +
                "sortOrder=$sortOrder, placeholder=$placeholder, style=$style)"
    }

    data class MessageFormStyle(
        val layout: MessageFormLayout?,
        val options: List<String>?,
        val defaultOptions: List<String>?,
        val resultCount: MessageFormResultCount?
    ) {
        companion object {
            /**
             * A missing layout falls back through fromValue, and resultCount is built even without
             * a result_count object, so it is never null.
             */
            fun fromJson(obj: JsonObject): MessageFormStyle {
                return MessageFormStyle(
                    MessageFormLayout.fromValue(
                        JsonUtils.getStringOrNull(
                            obj,
                            "layout"
                        )
                    ),
                    JsonUtils.getStringListOrNull(
                        obj,
                        "options"
                    ),
                    JsonUtils.getStringListOrNull(
                        obj,
                        "default_options"
                    ),
                    MessageFormResultCount.fromJson(JsonUtils.getJsonObjectOrNull(obj, "result_count"))
                )
            }
        }

        override fun toString(): String {
            return "MessageFormStyle(" +
                    "layout=$layout, " +
                    "options=$options, " +
                    "defaultOptions=$defaultOptions, " +
                    "resultCount=$resultCount)"
        }
    }

    enum class MessageFormLayout(val value: String) {
        TEXT("text"),
        TEXTAREA("textarea"),
        NUMBER("number"),
        PHONE("phone"),
        EMAIL("email"),
        CHIP("chip");

        companion object {
            /**
             * Matching ignores case, so "Email" gives EMAIL; null or an unknown value such as
             * "date" gives TEXT.
             */
            fun fromValue(s: String?): MessageFormLayout {
                val layout = values().firstOrNull {
                    it.value.equals(s, true)
                }
                return layout ?: TEXT
            }
        }

    }

    data class MessageFormResultCount(val max: Int, private val min: Int) {
        companion object {
            /**
             * A null object or missing keys become 0: {"max": 3} gives max 3 and min 0.
             */
            fun fromJson(json: JsonObject?): MessageFormResultCount {
                return MessageFormResultCount(
                    if (json != null) JsonUtils.getIntOrNull(json, "max") ?: 0 else 0,
                    if (json != null) JsonUtils.getIntOrNull(json, "min") ?: 0 else 0,
                )
            }
        }

        override fun toString(): String {
            return "MessageFormResultCount(max=$max, min=$min)"
        }
    }

    companion object {
        fun fromJson(obj: JsonObject): MessageFormItem? {
            // A missing id or name rejects the item, and MessageForm then omits it; the other
            // fields stay null when absent.
            val id = JsonUtils.getLongOrNull(obj, "id") ?: return null
            val name = JsonUtils.getStringOrNull(obj, "name") ?: return null
            val sortOrder = JsonUtils.getIntOrNull(obj, "sort_order")
            val required = JsonUtils.getBooleanOrNull(obj, "required")
            val placeholder = JsonUtils.getStringOrNull(obj, "placeholder")
            val style = JsonUtils.getJsonObjectOrNull(obj, "style")?.let { MessageFormStyle.fromJson(it) }

            val validatorsArray = JsonUtils.getJsonObjectListOrNull(obj, "validators")
            // Entries for which Condition.fromJson returns null are dropped and the rest are kept.
            val validators = validatorsArray?.mapNotNull {
                Condition.fromJson(it)
            }
            val value = JsonUtils.getStringOrNull(obj, "value")
            val values = JsonUtils.getStringListOrNull(obj, "values")
            val item = MessageFormItem(id, name, required, sortOrder, placeholder, style)
            validators?.let {
                item.setValidators(it)
            }
            // value and values are assigned only when present, leaving the null defaults that
            // resolveValues falls through.
            value?.let {
                item.value = it
            }
            values?.let {
                item.values = it
            }
            return item
        }
    }
}
