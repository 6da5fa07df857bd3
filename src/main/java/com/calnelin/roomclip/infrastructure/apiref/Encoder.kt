/*
 * Turns Kotlin values into kotlinx JsonElement trees. DEFAULT_ENCODER unwraps Encodable, MapLike
 * and Optional recursively. It maps null, Boolean, Int, Double and String to primitives, Lists to
 * arrays and Maps to objects, and throws UnexpectedValueException for anything else. Errors inside
 * map entries get the entry key prefixed, so a failure deep in nested maps reports a dotted key
 * path such as "a.b".
 */
package com.calnelin.roomclip.infrastructure.apiref

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

abstract class Encoder {
    companion object {
        /**
         * The unwrapping cases come before the plain types, so a value that is Encodable and also
         * a Map is encoded through encoded(). Long and Float are not matched and throw.
         */
        val DEFAULT_ENCODER: Encoder = object : Encoder() {
            private fun Map<*, *>.encodeMap(): Map<String, JsonElement> =
                this.entries.associate { (key, value) ->
                    val encoded = try {
                        encode(value)
                    } catch (e: UnexpectedValueException) {
                        // A null key shows as "null" in the path, while in the output object it
                        // becomes "(null)".
                        throw e.nested(key.toString())
                    } catch (e: Exception) {
                        // Any other failure, for example from encoded() or toMap() further down,
                        // is wrapped with its message as the reason and the entry key as the path.
                        throw UnexpectedValueException(
                            key?.toString(), e.message ?: e::class.toString(),
                            value)
                    }
                    (key ?: "(null)").toString() to encoded
                }

            override fun encode(value: Any?): JsonElement =
                when (value) {
                    is Encodable ->
                        encode(value.encoded())
                    is MapLike ->
                        encode(value.toMap())
                    is Optional<*> ->
                        encode(value.orElse(null))
                    // Optional.empty is first unwrapped to null and so ends up here as JsonNull.
                    null ->
                        JsonNull
                    is Boolean ->
                        JsonPrimitive(value)
                    is Int ->
                        JsonPrimitive(value)
                    is Double ->
                        JsonPrimitive(value)
                    is String ->
                        JsonPrimitive(value)
                    is List<*> ->
                        JsonArray(value.map { elem ->
                            encode(elem)
                        })
                    is Map<*, *> ->
                        JsonObject(value.encodeMap())
                    else ->
                        throw UnexpectedValueException(null, "意図しない型です", value)
                }

        }
    }

    /**
     * The return value is encoded again, so it may be any supported value, including another
     * Encodable.
     */
    interface Encodable {
        fun encoded(): Any?
    }

    interface MapLike {
        fun toMap(): Map<String, Any?>
    }

    abstract fun encode(value: Any?): JsonElement

    /**
     * attribute is null for errors raised outside any map, and the message then shows "." as the
     * path.
     */
    class UnexpectedValueException(
        private val attribute: String?,
        private val reason: String,
        private val value: Any?
    ) : RuntimeException("${attribute ?: "."}: $reason: $value") {
        /**
         * With a null attribute the path becomes just the parent, so a top-level error inside key
         * "b" under "a" reads "a.b".
         */
        fun nested(parent: String): UnexpectedValueException =
            UnexpectedValueException(
                attribute?.let { "${parent}.$it" } ?: parent,
                reason,
                value).also {
                it.stackTrace = this.stackTrace
            }
    }
}
