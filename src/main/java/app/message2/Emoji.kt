/*
 * Represents an emoji as a key and a URL, each read from a JSON object and empty when missing, and
 * writes both back under the same keys. A private serializer in the companion converts between
 * Emoji and JsonObject through toJson and the JSON constructor.
 */
package app.message2

import app.common.getString
import app.serialization.Serializer
import app.util.HashCodes
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Emoji (obj: JsonObject) {
    companion object {
        private val serializer = object : Serializer {
            override fun serialize(instance: Any): JsonObject {
                // The cast throws ClassCastException for a non-Emoji; after the cast the call
                // resolves to the Emoji overload below, not back to this method.
                return serialize(instance as Emoji)
            }

            fun serialize(instance: Emoji): JsonObject {
                return instance.toJson().asJsonObject
            }

            override fun deserialize(jsonObject: JsonObject): Emoji {
                return Emoji(jsonObject)
            }
        }
    }

    val key: String = obj.getString("key", "")
    val url: String = obj.getString("url", "")

    fun toJson(): JsonElement {
        val json = JsonObject()
        json.addProperty("key", key)
        json.addProperty("url", url)
        return json
    }

    /**
     * Equality and hash use only the key, so two emojis with the same key but different URLs are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Emoji

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return HashCodes.hashOf(key)
    }

    override fun toString(): String {
        return "Emoji(key='$key', url='$url')"
    }
}
