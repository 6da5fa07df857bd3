/*
 * Holds app-level settings (current app id, an encryption flag and an API host) in their own
 * private preferences file. init opens that file on a background thread and returns at once, so
 * until it finishes getPref yields null. While pref is null, the shared CachePrefs helpers read
 * null and drop writes. copyFrom moves these keys over from another CachePrefs store.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import concurrency.ExecutorProvider
import concurrency.TaskScheduler

object AppLifecyclePrefs : CachePrefs {

    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        if (pref != null) return true
        // pref is assigned on a worker thread, so init returns true before the file is open; a
        // second init before that finishes schedules initPrefs again.
        TaskScheduler.execute(ExecutorProvider.DefaultThreadPools, "alcp_init") {
            initPrefs(context)
        }
        return true
    }

    private fun initPrefs(context: Context) = synchronized(this) {
        pref = context.applicationContext.getSharedPreferences(
            getPrefName(),
            Context.MODE_PRIVATE
        )
    }
    

    @Synchronized
    override fun getPref(): SharedPreferences? = pref

    const val KEY_CURRENT_APPID = "KEY_CURRENT_APPID"
    const val KEY_SQLCIPHER_ENABLED = "KEY_SQLCIPHER_ENABLED"
    const val KEY_CURRENT_API_HOST = "KEY_CURRENT_API_HOST"
    
    fun getPrefName(): String = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    /**
     * Removes KEY_CURRENT_APPID and KEY_SQLCIPHER_ENABLED from AppLifecyclePrefs.
     */
    fun removeCurrentKeys() {
        remove(KEY_CURRENT_APPID)
        remove(KEY_SQLCIPHER_ENABLED)
    }

    /**
     * App id and flag overwrite any values already here when the source has them; the host is
     * copied only if this store has none, e.g. source "a", here "b" keeps "b".
     */
    fun copyFrom(localCachePrefs: CachePrefs) {
        localCachePrefs.getString(KEY_CURRENT_APPID)?.let {
            putString(KEY_CURRENT_APPID, it)
        }
        localCachePrefs.getBoolean(KEY_SQLCIPHER_ENABLED)?.let {
            putBoolean(KEY_SQLCIPHER_ENABLED, it)
        }
        localCachePrefs.getString(KEY_CURRENT_API_HOST)?.let {
            if (getString(KEY_CURRENT_API_HOST) == null) {
                putString(KEY_CURRENT_API_HOST, it)
            }
        }
    }
}
