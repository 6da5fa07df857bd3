/*
 * Keeps device-token bookkeeping in its own private preferences file, opened lazily on first use.
 * It offers a deleted-at timestamp and bulk removal of the DeviceTokenKey entries.
 */
package app.prefs

import devicetoken.DeviceTokenKey

import android.content.Context
import android.content.SharedPreferences

class DeviceTokenCache(context: Context) {

    /**
     * The file is opened on first access, not in the constructor.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.sendbird.sdk.messaging.device_token_cache_preference", Context.MODE_PRIVATE)
    }

    @Synchronized
    fun removeAllKeys() {
        // All DeviceTokenKey values are removed in one editor and committed with a single apply.
        preferences.edit().also { editor ->
            DeviceTokenKey.values().forEach {
                editor.remove(it.value)
            }
        }.apply()
    }

    fun getLastDeletedAt(): Long {
        // Returns 0 when no timestamp was ever stored.
        return preferences.getLong("device_token_last_deleted_at", 0L)
    }

    fun setLastDeletedAt(value: Long) {
        preferences.edit().putLong("device_token_last_deleted_at", value).apply()
    }

    @Synchronized
    fun clear() {
        preferences.edit().clear().apply()
    }
}
