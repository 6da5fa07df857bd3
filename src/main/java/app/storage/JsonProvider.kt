/*
 * Parses JSON text into an untyped JsonElement tree with one shared Json instance, created lazily
 * on first use.
 */
package app.storage

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object JsonProvider {
    private val json: Json by lazy {
        Json {
            ignoreUnknownKeys = true
        }
    }

    @JvmStatic
    fun decode(value: String): JsonElement = json.parseToJsonElement(value)
}
