/*
 * Persists pending feature stats in a private SharedPreferences file as a set of serialized
 * strings, alongside a last-sent timestamp. Reads go through StatParser and writes go through
 * StatSerializer. appendStat and clearDisallowedStats each load the whole set, change it, and
 * write it back. The mutating methods are synchronized on the instance. Because storage is a
 * string set, stats that serialize to the same string collapse into one entry.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import logging.Logger
import serialization.StatSerializer
import utils.Clock
import utils.Initializer

private const val PREFERENCE_FILE_KEY = "com.sendbird.sdk.messaging.realtime_stats_preference"
private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

internal class StatStorage(context: Context, appId: String) {
    private val preferencesProvider = lazy {
        context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE)
    }

    /**
     * preferencesProvider must stay declared above this block, because initializers run in order
     * and reading preferences here forces the lazy value.
     */
    init {
        Initializer.init(preferences, appId)
    }

    private val preferences: SharedPreferences
        get() = preferencesProvider.value

    private fun loadStatStrings(): Set<String> {
        // Copies the returned set, because the instance that SharedPreferences hands back must not
        // be modified.
        return preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()
    }

    internal fun loadStats(): List<FeatureStat> {
        // Entries for which StatParser returns null are dropped silently.
        return loadStatStrings().mapNotNull { StatParser.parse(it) }
    }

    @Synchronized
    internal fun saveStats(stats: List<FeatureStat>) {
        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { StatSerializer.instance.get().serialize(it) }.toSet())
        }
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit { remove(PREFERENCE_KEY_STATS) }
    }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit { clear() }
    }

    internal fun getLastSentAt(): Long {
        // When nothing is stored yet, the current time is returned, so the time since the last
        // send reads as zero.
        return preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, Clock.now())
    }

    @Synchronized
    internal fun updateLastSentAt(lastSentAt: Long = Clock.now()) {
        Logger.d("updateLastSentAt()")
        // The stored value only moves forward. For example, with 1000 stored, a call with 900
        // writes nothing.
        if (getLastSentAt() < lastSentAt) {
            preferences.edit { putLong(PREFERENCE_KEY_LAST_SENT_AT, lastSentAt) }
        }
    }

    @Synchronized
    internal fun appendStat(stat: FeatureStat) {
        Logger.d("appendStat(stat: $stat)")
        val stats = loadStats().run {
            plus(stat)
        }.toStatStringSet()

        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats)
        }
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // An empty allowed set removes every stored stat.
        val stats = loadStats().filter {
            allowedStatTypes.contains(it.statType)
        }

        saveStats(stats)
    }

    private fun List<FeatureStat>.toStatStringSet(): MutableSet<String> =
        mapNotNull { StatSerializer.instance.get().serialize(it) }.toMutableSet()
}
