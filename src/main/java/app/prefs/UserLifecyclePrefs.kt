/*
 * Holds per-user settings in a separate private preferences file, opened on a background thread by
 * init. Until that thread runs, getPref returns null and the CachePrefs helpers read null and drop
 * writes.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import concurrency.ExecutorProvider
import concurrency.TaskScheduler

object UserLifecyclePrefs : CachePrefs {

    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        if (pref != null) return true
        // init returns true before pref is assigned.
        TaskScheduler.execute(ExecutorProvider.DefaultThreadPools, "ulcp_init") {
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
    
    fun getPrefName(): String = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    /**
     * Clears all the keys and values in UserLifecyclePrefs.
     */
    override fun clear() {
        // Empties only the user-lifecycle file.
        CachePrefs.CachePrefsOps.clear(cachePref = this)
    }
}
