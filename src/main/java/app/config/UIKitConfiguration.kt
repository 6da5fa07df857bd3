/*
 * Holds a JSON object's serialized string, captured once at construction time.
 */
package app.config

import com.google.gson.JsonObject

internal class UIKitConfiguration(obj: JsonObject) {
  val jsonPayload: String = obj.toString()

  override fun toString(): String {
    return "UIKitConfiguration(jsonPayload='$jsonPayload')"
  }
}
