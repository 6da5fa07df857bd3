/*
 * Holds the sound name and volume of an Apple critical alert, with defaults "default" and 1.0, and
 * converts them to and from a JSON object under the same two keys.
 */
package app.message2

import app.common.getDouble
import app.common.getString
import app.util.HashCodes
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AppleCriticalAlertOptions(
    @SerializedName("name")
    private val name: String = "default",
    @SerializedName("volume")
    private val volume: Double = 1.0
) {
    companion object {
        /**
         * Missing keys fall back to the same defaults as the constructor.
         */
        fun fromJson(jsonObject: JsonObject): AppleCriticalAlertOptions {
            return AppleCriticalAlertOptions(
                jsonObject.getString("name", "default"),
                jsonObject.getDouble("volume", 1.0)
            )
        }
    }

    fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("name", name)
        json.addProperty("volume", volume)
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppleCriticalAlertOptions) return false

        // Volume is compared with compareTo, so two NaN volumes count as equal while 0.0 and -0.0
        // do not.
        return volume.compareTo(other.volume) == 0&& name == other.name
    }

    override fun hashCode(): Int {
        return HashCodes.hashOf(name, volume)
    }

    override fun toString(): String {
        return "AppleCriticalAlertOptions{" + "name='" + name + '\'' + ", volume=" + volume + '}'
    }
}
