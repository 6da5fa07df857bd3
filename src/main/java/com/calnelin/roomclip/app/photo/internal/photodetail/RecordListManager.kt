/*
 * Caches loads of records by id. A page that returns while its id is still among the maxSize most
 * recent ones reuses the InitialLoad already started instead of fetching again.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.collection.LruCache
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps one InitialLoad per record id in an LRU of maxSize entries. An entry is created and starts
 * loading on its first get; fetch receives the entry it fills, so a reload can reuse the value
 * loaded before.
 */
internal class RecordListManager<T : Any>(
    maxSize: Int,
    private val scope: CoroutineScope,
    private val fetch: suspend (InitialLoad<T>, Int) -> T,
) {
    private val values = object : LruCache<Int, InitialLoad<T>>(maxSize) {
        override fun create(key: Int): InitialLoad<T> =
            InitialLoad<T>(scope) { fetch(this, key) }.apply { load() }
    }

    /** The entries currently held, by record id. */
    val activeValues: Map<Int, InitialLoad<T>> get() = values.snapshot()

    /**
     * LruCache calls create on a miss, so this is never null. An evicted id is rebuilt and loads
     * again.
     */
    fun get(id: Int): InitialLoad<T> = values[id]!!
}
