/*
 * Wraps one named SharedPreferences file with typed reads and writes. A missing key reads back as
 * null for readString and as zero for the number reads.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

internal class PreferenceStore(
    context: Context,
    fileName: String,
    mode: Int = Context.MODE_PRIVATE
) {
    /**
     * Opened through the application context, so the given context itself is not kept.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(fileName, mode)

    fun readString(key: String): String? = prefs.getString(key, null)

    /**
     * Falls back to the default both when the key is missing and when the stored value is null.
     */
    fun readStringOrDefault(key: String, default: String = ""): String =
        prefs.getString(key, default) ?: default

    fun writeString(key: String, value: String) {
        // apply() updates memory at once and writes to disk in the background, returning no
        // result.
        prefs.edit().putString(key, value).apply()
    }

    fun readLong(key: String): Long = prefs.getLong(key, 0L)

    fun writeLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun readInt(key: String): Int = prefs.getInt(key, 0)

    fun writeInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Filters all stored entries by key with the predicate, then gives each matching key and its
     * raw value, of any stored type, to onEach.
     */
    fun forEachEntry(predicate: (String) -> Boolean, onEach: (String, Any?) -> Unit) {
        prefs.all.entries
            .filter { entry -> predicate(entry.key) }
            .forEach { entry -> onEach(entry.key, entry.value) }
    }
}
