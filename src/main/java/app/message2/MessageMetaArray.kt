/*
 * Pairs a key with a growable list of strings and converts it to and from a {key, value} JSON
 * object, both directly and through a Gson adapter. The constructor copies the given list, values
 * hands out a fresh copy on each read, and adds append in order, keeping duplicates. Identity
 * rests on the key alone.
 */
package app.message2

import app.util.HashCodes
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import json.JsonArrayUtils
import json.JsonUtils

class MessageMetaArray(val key: String, value: List<String>) {

    private val mutableValues = value.toMutableList()

    val values: List<String> get() = mutableValues.toList()

    @Synchronized
    fun addValue(value: String) {
        mutableValues.add(value)
    }

    /**
     * Each element takes the lock separately, so another thread's addValue can land between them.
     */
    fun addValues(value: List<String>) {
        value.forEach {
            addValue(it)
        }
    }

    fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("key", key)
            it.add("value", JsonArrayUtils.toJsonArray(mutableValues))
        }
    }

    class MessageMetaArrayAdapter : JsonSerializer<MessageMetaArray>,
        JsonDeserializer<MessageMetaArray> {
        override fun serialize(
            messageMetaArray: MessageMetaArray,
            type: Type,
            jsonSerializationContext: JsonSerializationContext
        ): JsonElement {
            return messageMetaArray.toJson()
        }

        override fun deserialize(
            jsonElement: JsonElement,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): MessageMetaArray? {
            // Non-object input and a missing key give null; a missing value array gives an empty
            // list.
            if (jsonElement.isJsonObject) {
                val obj = jsonElement.asJsonObject
                val key = JsonUtils.getStringOrNull(obj, "key") ?: return null
                val value = JsonUtils.getStringListOrDefault(obj, "value", emptyList())
                return MessageMetaArray(key, value)
            }
            return null
        }
    }

    /**
     * Compares the key only: two arrays with key "k" but different values are equal, and hashCode
     * hashes that same key to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageMetaArray

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return HashCodes.hash(key)
    }

    override fun toString(): String {
        return "MessageMetaArray(" +
                "key='$key', " +
                "_value=$mutableValues" +
                ")"
    }


}
