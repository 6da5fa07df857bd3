/*
 * Reads application settings from a JSON object and merges each later update into the current
 * values, so a key missing from the new JSON keeps its previous value instead of resetting.
 * Updates, attribute reads and toString all synchronize on the instance, so a reader never sees
 * the attribute list halfway through being refilled.
 */
package app.auth

import app.utils.getBooleanOrNull
import app.utils.getNumberOrNull
import app.utils.getStringListOrNull
import com.google.gson.JsonObject

/** Holds the application settings read from the auth JSON. */
internal class AuthAppInfo(rawJson: JsonObject) {
    var rawJson: JsonObject
        private set
    /**
     * Replaced wholesale only when the JSON has an "application_attributes" list, and otherwise
     * left untouched.
     */
    private val attributesList: MutableList<String> = ArrayList<String>()
    var allowSdkStatsUpload: Boolean = true
        private set
    var dedupIntervalMs: Long? = null
        private set

    init {
        this.rawJson = rawJson
        update(rawJson)
    }

    @Synchronized
    fun getAttributesInUse(): List<String> {
        // Returns a copy, so callers can iterate it after the lock is released even while update
        // clears and refills the list.
        return attributesList.toList()
    }

    @Synchronized
    fun update(rawJson: JsonObject) {
        val applicationAttributes: List<String>? = rawJson.getStringListOrNull("application_attributes")
        if (applicationAttributes != null) {
            attributesList.clear()
            attributesList.addAll(applicationAttributes)
        }
        // A missing flag keeps the current value, so with the default of true an update without
        // this key still allows uploads.
        allowSdkStatsUpload = rawJson.getBooleanOrNull("allow_sdk_log_ingestion") ?: allowSdkStatsUpload

        dedupIntervalMs = rawJson.getNumberOrNull("request_dedup_interval_ms")?.toLong() ?: dedupIntervalMs

        this.rawJson = rawJson
    }

    @Synchronized
    override fun toString(): String {
        return ("AuthAppInfo{attributesInUse=" + getAttributesInUse() + ", allowSdkStatsUpload=" + allowSdkStatsUpload + ", requestDedupIntervalInMillis=" + dedupIntervalMs + '}').trimMargin()
    }
}
