/*
 * Gives preference stores a common typed read/write API on top of Android SharedPreferences. Each
 * implementer supplies init and getPref, and every other member defaults to a CachePrefsOps helper
 * that fetches getPref at call time. When getPref returns null the helpers read null and turn
 * writes, removes and clears into no-ops. Reads return null for absent keys, so a missing key is
 * told apart from a stored false or 0.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * getPref may return null before init has finished, and every default member must tolerate that.
 */
interface CachePrefs {
    fun init(context: Context): Boolean
    fun getPref(): SharedPreferences?
    fun getBoolean(key: String): Boolean? = CachePrefsOps.readBoolean(this, key)
    fun getString(key: String): String? = CachePrefsOps.readString(this, key)
    fun getInt(key: String): Int? = CachePrefsOps.readInt(this, key)
    fun getLong(key: String): Long? = CachePrefsOps.readLong(this, key)
    fun putBoolean(key: String, value: Boolean) = CachePrefsOps.writeBoolean(this, key, value)
    fun putInt(key: String, value: Int) = CachePrefsOps.writeInt(this, key, value)
    fun putLong(key: String, value: Long) = CachePrefsOps.writeLong(this, key, value)
    fun putString(key: String, value: String) = CachePrefsOps.writeString(this, key, value)
    fun remove(key: String) = CachePrefsOps.removeKey(this, key)
    fun clear() = CachePrefsOps.clear(this)

    object CachePrefsOps {
        // Opens an editor only when the key exists, so removing an absent key writes nothing.
        fun removeKey(cachePref: CachePrefs, key: String) {
            cachePref.ensureReady()
            cachePref.getPref()?.let { pref ->
                if (pref.contains(key)) {
                    pref.edit().remove(key).apply()
                }
            }
        }

        fun readBoolean(cachePref: CachePrefs, key: String): Boolean? {
            cachePref.ensureReady()
            // The default false is never returned, because contains has already confirmed the key.
            val value = cachePref.getPref()?.let { pref ->
                if (pref.contains(key)) pref.getBoolean(key, false) else null
            }
            return value
        }

        fun readInt(cachePref: CachePrefs, key: String): Int? {
            cachePref.ensureReady()
            val value = cachePref.getPref()?.let { pref ->
                cachePref.ensureReady()
                if (pref.contains(key)) pref.getInt(key, 0) else null
            }
            return value
        }

        fun readLong(cachePref: CachePrefs, key: String): Long? {
            cachePref.ensureReady()
            val value = cachePref.getPref()?.let { pref ->
                if (pref.contains(key)) pref.getLong(key, 0) else null
            }
            return value
        }

        // Returns the stored string for a present key; null means the key is absent or the file is
        // not open yet.
        fun readString(cachePref: CachePrefs, key: String): String? {
            cachePref.ensureReady()
            val value = cachePref.getPref()?.let { pref ->
                if (pref.contains(key)) pref.getString(key, "") else null
            }
            return value
        }

        fun writeInt(cachePref: CachePrefs, key: String, value: Int) {
            cachePref.ensureReady()
            // apply updates the in-memory map at once and writes to disk asynchronously; if pref
            // is null the safe-call chain stops and the value is lost.
            cachePref.getPref()?.edit()?.putInt(key, value)?.apply()
        }

        fun writeString(cachePref: CachePrefs, key: String, value: String) {
            cachePref.ensureReady()
            cachePref.getPref()?.edit()?.putString(key, value)?.apply()
        }

        fun writeLong(cachePref: CachePrefs, key: String, value: Long) {
            cachePref.ensureReady()
            cachePref.getPref()?.edit()?.putLong(key, value)?.apply()
        }

        fun writeBoolean(cachePref: CachePrefs, key: String, value: Boolean) {
            cachePref.ensureReady()
            cachePref.getPref()?.edit()?.putBoolean(key, value)?.apply()
        }

        fun clear(cachePref: CachePrefs) {
            cachePref.ensureReady()
            // Removes every key in this one preferences file only; other stores are untouched.
            cachePref.getPref()?.edit()?.clear()?.apply()
        }

        // Called before every access; does nothing.
        private fun CachePrefs.ensureReady() {
        }
    }
}
