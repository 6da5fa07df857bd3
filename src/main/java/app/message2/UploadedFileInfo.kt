/*
 * Describes an uploaded file read from a JSON object: its URL, name, type, size, whether auth is
 * needed, and its thumbnails. Name, type and size each try a key with a file_ prefix, then a short
 * key, then a default. getUrlWithAuth appends the current token when auth is needed. toJson writes
 * only the file_ keys, so reading its output back takes the first choice each time.
 */
package app.message2

import app.common.getBoolean
import app.common.getIntOrNull
import app.common.getOrDefault
import app.common.getString
import app.common.getStringOrNull
import app.common.toJsonArray
import app.core.AppContext
import app.util.HashCodes
import com.google.gson.JsonObject

class UploadedFileInfo(private val context: AppContext, obj: JsonObject) {
    private val requireAuth: Boolean
    val url: String
    val thumbnails: List<Thumbnail>
    val fileName: String
    val fileType: String
    private val fileSize: Int

    init {
        with(obj) {
            requireAuth = getBoolean("require_auth", false)
            url = getString("url", "")
            // A missing thumbnails key gives an empty list, and each thumbnail takes this file's
            // requireAuth flag rather than one of its own.
            thumbnails = getOrDefault("thumbnails", emptyList<JsonObject>()).map {
                Thumbnail(context, it, requireAuth)
            }
            // With only "name" set to a.png, fileName is a.png; with neither key it is "File".
            fileName = getStringOrNull("file_name") ?: getStringOrNull("name") ?: "File"
            fileType = getStringOrNull("file_type") ?: getStringOrNull("type") ?: ""
            // A size of 0 means neither key was present or the stored size was 0.
            fileSize = getIntOrNull("file_size") ?: getIntOrNull("size") ?: 0
        }
    }

    fun getUrlWithAuth(): String {
        return if (requireAuth) "$url?auth=${context.authToken()}" else url
    }

    /**
     * All six fields take part, including the thumbnail list, which is compared element by element
     * through Thumbnail.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (url != other.url) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        return fileSize == other.fileSize
    }

    fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("require_auth", requireAuth)
        json.addProperty("url", url)
        json.addProperty("file_name", fileName)
        json.addProperty("file_type", fileType)
        json.addProperty("file_size", fileSize)
        json.add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        return json
    }

    override fun hashCode(): Int {
        return HashCodes.hashOf(requireAuth, url, thumbnails, fileName, fileType, fileSize)
    }
}
