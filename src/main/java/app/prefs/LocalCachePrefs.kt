/*
 * Stores channel-sync state: sync tokens per ordering, changelog tokens and timestamps, and synced
 * channel URL lists. Like the other stores, it opens its preferences file asynchronously from init
 * and relies on the CachePrefs defaults for typed access. removeSyncTokens deletes a fixed set of
 * these keys. migrateChangelogBaseTs wipes the file but carries the changelog base timestamp
 * across the wipe.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

import concurrency.ExecutorProvider
import concurrency.TaskScheduler

object LocalCachePrefs : CachePrefs {

    private var pref: SharedPreferences? = null

    @Synchronized
    override fun init(context: Context): Boolean {
        if (pref != null) return true
        // Until this task runs, reads return null and writes are dropped.
        TaskScheduler.execute(ExecutorProvider.DefaultThreadPools, "lcp_init") {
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

    /**
     * The only key that survives migrateChangelogBaseTs.
     */
    const val KEY_CHANGELOG_BASE_TS = "KEY_CHANGELOG_BASE_TS"
    const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2 = "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
    const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2 = "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
    const val KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2 = "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
    const val KEY_CHANNEL_SYNC_COMPLETE = "KEY_CHANNEL_SYNC_COMPLETE"
    const val KEY_FASTEST_COMPLETED_ORDER = "KEY_FASTEST_COMPLETED_ORDER"

    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"

    const val KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
    const val KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL = "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
    const val KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL = "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"

    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN"
    const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS"

    fun getPrefName(): String = "com.sendbird.sdk.messaging.local_cache_preference"

    /**
     * Removes sync tokens and every key for channels from LocalCachePrefs.
     */
    fun removeSyncTokens() {
        // Sync Tokens
        remove(KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2)
        // Each remove is its own edit and apply; keys absent from the file are skipped without
        // writing.
        remove(KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2)
        remove(KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2)
        // changelog
        remove(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE)
        remove(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL)
        remove(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL)
        // Keys for channels
        remove(KEY_CHANNEL_SYNC_COMPLETE)
        remove(KEY_FASTEST_COMPLETED_ORDER)
        remove(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN)
        remove(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS)
        remove(KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE)
        remove(KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL)
        remove(KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL)
    }

    /**
     * Clears all the keys and values in LocalCachePrefs.
     */
    override fun clear() {
        // Calls the same helper as the interface default, so the behaviour matches it.
        CachePrefs.CachePrefsOps.clear(cachePref = this)
    }


    /**
     * Clears all the keys and values in LocalCachePrefs except for [KEY_CHANGELOG_BASE_TS].
     */
    fun migrateChangelogBaseTs() {
        // Read before clear, since clear would erase it; null when the key is absent or the file
        // is not open.
        val baseTs = getLong(KEY_CHANGELOG_BASE_TS)
        clear()
        // Re-add the preserved key.
        if (baseTs != null) {
            // Runs as an edit separate from the clear, e.g. a stored 1700 comes back as the file's
            // only entry.
            putLong(KEY_CHANGELOG_BASE_TS, baseTs)
        }
    }
}
