/*
 * Holds a parsed form: its id, name, version and item list, plus two private flags that fromJson
 * sets after construction to answer isSubmitted. fromJson rejects the whole form when id, name or
 * items is missing, but items that fail to parse are just left out.
 */
package app.message2

import com.google.gson.JsonObject
import json.JsonUtils

data class MessageForm(
    val id: Long, private val name: String, val version: Int,
    val items: List<MessageFormItem>
) {
    private var submittedValue: Boolean? = null
    // True when every item of the payload carries a "values" key; fallback for isSubmitted.
    private var noValues: Boolean = false

    fun resetItems() {
        items.forEach {
            it.choices = null
        }
    }

    /**
     * Only items with required == true are checked, and each needs non-null choices that all pass
     * its validators, so an empty choices list passes while an item whose choices were cleared by
     * resetItems fails.
     */
    fun areRequiredItemsValid(): Boolean {
        if (items.isEmpty()) {
            return true
        }
        items.forEach { item ->
            if (item.required == true) {
                if (item.hasChoices().not()
                    || item.choices?.all { item.validate(it) } != true
                ) {
                    return false
                }
            }
        }
        return true
    }

    val isSubmitted: Boolean
        get() {
            // An explicit is_submitted flag wins; without it noValues decides, so an empty items
            // array counts as submitted.
            if (submittedValue != null) {
                return submittedValue!!
            }
            return noValues
        }

    override fun toString(): String {
        return "MessageForm(id=$id, name=$name, version=$version, items=$items)"
    }

    companion object {
        fun fromJson(obj: JsonObject): MessageForm? {
            val id = JsonUtils.getLongOrNull(obj, "id")
            if (id == null) {
                return null
            }
            val name = JsonUtils.getStringOrNull(obj, "name") ?: return null
            val itemsArr = JsonUtils.getJsonObjectListOrNull(obj, "items")
            if (itemsArr == null) {
                return null
            }
            // Counted over the raw array, so items that mapNotNull later drops still affect this
            // flag.
            val noValues = itemsArr.all { it.asJsonObject.has("values") }
            val items = itemsArr.mapNotNull {
                MessageFormItem.fromJson(it)
            }
            val version = JsonUtils.getIntOrNull(obj, "version") ?: 1
            val isSubmitted = JsonUtils.getBooleanOrNull(obj, "is_submitted")
            val form = MessageForm(id, name, version, items)
            form.submittedValue = isSubmitted
            form.noValues = noValues
            return form
        }
    }
}
