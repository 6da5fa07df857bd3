/*
 * Describes one thumbnail image: its maximum size, its real size and its URL, read from JSON or
 * given directly. The secondary constructor first runs the primary one with an empty JSON object,
 * whose init leaves every field at its default, then overwrites each field with its arguments.
 * getUrl adds the current auth token as a query parameter only when auth is required. toJson,
 * equals and hashCode use the plain URL, so the token is never stored or compared.
 */
package app.message2

import app.common.getInt
import app.common.getString
import app.core.AppContext
import app.util.HashCodes
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Thumbnail (private val context: AppContext, obj: JsonObject, private val requireAuth: Boolean) {
    var maxWidth: Int = 0
    private set
    var maxHeight: Int = 0
    private set
    /**
     * The real sizes default to -1, while the maximum sizes default to 0.
     */
    var realWidth = -1
    private set
    var realHeight = -1
    private set

    private var plainUrl: String = ""

    constructor(
        context: AppContext,
        requireAuth: Boolean,
        maxWidth: Int = 0,
        maxHeight: Int = 0,
        realWidth: Int = -1,
        realHeight: Int = -1,
        plainUrl: String = ""
    ): this(context, JsonObject(), requireAuth) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        this.realWidth = realWidth
        this.realHeight = realHeight
        this.plainUrl = plainUrl
    }

    /**
     * Runs inside the primary constructor after the property initializers above, so it replaces
     * their values; keys missing from the JSON give the same defaults.
     */
    init {
        with (obj) {
            maxWidth = getInt("width", 0)
            maxHeight = getInt("height", 0)
            realWidth = getInt("real_width", -1)
            realHeight = getInt("real_height", -1)
            plainUrl = getString("url", "")
        }
    }

    fun getUrl(): String {
        // With plainUrl p and token T this returns p?auth=T; the token is read from the context on
        // each call rather than cached.
        return if (requireAuth) "$plainUrl?auth=${context.authToken()}" else plainUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Thumbnail

        // requireAuth takes part in equality, so the same image with and without auth counts as
        // two different thumbnails.
        if (requireAuth != other.requireAuth) return false
        if (maxWidth != other.maxWidth) return false
        if (maxHeight != other.maxHeight) return false
        if (realWidth != other.realWidth) return false
        if (realHeight != other.realHeight) return false
        if (plainUrl != other.plainUrl) return false

        return true
    }

    fun toJson(): JsonElement {
        val json = JsonObject()
        json.addProperty("width", maxWidth)
        json.addProperty("height", maxHeight)
        json.addProperty("real_width", realWidth)
        json.addProperty("real_height", realHeight)
        json.addProperty("url", plainUrl)
        return json
    }

    override fun hashCode(): Int {
        // Hashes plainUrl, as equals compares it, so the hash does not depend on the current
        // token.
        return HashCodes.hashOf(maxWidth, maxHeight, realWidth, realHeight, plainUrl, requireAuth)
    }

    override fun toString(): String {
        return "Thumbnail(requireAuth=$requireAuth, maxWidth=$maxWidth, maxHeight=$maxHeight, realWidth=$realWidth, realHeight=$realHeight, plainUrl='$plainUrl')"
    }
}
