/*
 * Supplies a stable stat device id. The first call creates a random UUID and stores it in private
 * shared preferences, and later calls return the stored value.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import java.util.UUID

internal class StatDeviceIdProvider(context: Context) {
    private val preferences by lazy {
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.stats_info_preference",
            Context.MODE_PRIVATE
        )
    }

    fun getOrCreateDeviceId(): String {
        return preferences.getString(PREFERENCE_KEY_STAT_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also {
                // apply() persists in the background, and the new id is returned immediately.
                preferences.edit().putString(PREFERENCE_KEY_STAT_DEVICE_ID, it).apply()
            }
    }

    companion object {
        private const val PREFERENCE_KEY_STAT_DEVICE_ID = "PREFERENCE_KEY_STAT_DEVICE_ID"
    }
}
