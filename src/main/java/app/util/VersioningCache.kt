package app.util

import java.util.concurrent.TimeUnit

/**
 * A compact, thread-safe, version-aware cache.
 *
 * Each key has at most one DataHolder keeping the version (updatedAt) it was last written at, either:
 * - EmptyDataHolder: a reservation for a key whose value is not yet known. A scheduled task
 *   removes it after a delay if it is still a reservation by then.
 * - NonEmptyDataHolder: contains a cached value and its version.
 *
 * Values and reservations are only written when their version is newer than the stored one.
 */
class VersioningCache() {
    private val entries = LinkedHashMap<Any?, DataHolder>()
    private val lock = Any()
    companion object{
        /**
         * True when there is no [holder] or it is older than [incomingUpdatedAt].
         */
        private fun isExpired(holder: DataHolder?, incomingUpdatedAt: Long): Boolean{
            // A missing entry counts as expired, so the first request for a key reserves it.
            if(holder == null){
                return true
            }
            // Equal versions are not expired; only a strictly newer version replaces a holder.
            return holder.getUpdatedAt() < incomingUpdatedAt
        }
    }

    /**
     * Removes the entry for [key] only if it is still an empty reservation.
     */
    private fun removeEmptyEntry(key: Any?) {
        synchronized(lock){
            val exist = entries[key]
            // A value written after the reservation replaced it, so the delayed cleanup leaves
            // real values alone.
            if(exist != null && exist is DataHolder.EmptyDataHolder) {
                entries.remove(key)
            }
        }
    }

    /**
     * Returns a shallow snapshot of non-empty values.
     * Never the cache itself and excludes empty markers.
     */
    fun snapshot(): Map<*, Any?> {
        synchronized(lock) {
            return buildMap {
                entries.forEach { entry ->
                    val key = entry.key
                    when(val holder = entry.value){
                        is DataHolder.NonEmptyDataHolder -> put(key, holder.getValue2())
                        is DataHolder.EmptyDataHolder -> {/* ignore */}
                    }
                }
            }
        }
    }

    /**
     * Returns the non-empty value currently associated with [key] or null.
     * A key with ONLY an Empty reservation returns null.
     */
    fun peekValue(key: Any?): Any? {
        // Only the lookup needs the lock; the holder itself never changes after creation.
        val holder = synchronized(lock){
            entries[key]
        }
        return (holder as? DataHolder.NonEmptyDataHolder)?.getValue2()
    }

    /**
     * Returns the largest updatedAt across entries, or 0 when the cache is empty.
     */
    internal fun latestUpdatedAt(): Long {
        synchronized(lock){
            val iter = entries.values.iterator()
            var versions = 0L
            // Seeding from the first entry instead of 0 would allow negative versions; an empty
            // map returns 0.
            if(iter.hasNext()) {
                val holder = iter.next()
                versions = holder.getUpdatedAt()
            }
            while (iter.hasNext()) {
                val holder = iter.next()
                val canidate = holder.getUpdatedAt()
                if(versions < canidate) {
                    versions = canidate
                }
            }
            return versions
        }

    }

    /**
     * Create or replaces the entry for this [key] with a new value at the given [updatedAt] timestamp,
     * unless the stored entry is at least as new.
     * @return true if the stored value changed. Otherwise false is returned.
     */
    fun putIfNewer(key: Any?, value: Any?, updatedAt: Long) = synchronized(lock){
        val old = entries[key]
        if(old == null){
            entries[key] = DataHolder.NonEmptyDataHolder(value, updatedAt)
            // A new entry storing null reports no change, though the key is now present with a
            // null value.
            return@synchronized value != null
        }
        // Stale or same-version writes are ignored, including ones that would overwrite a
        // reservation.
        if(old.getUpdatedAt() >= updatedAt){
            return@synchronized false
        }
        entries[key] = DataHolder.NonEmptyDataHolder(value, updatedAt)
        // Replacing a reservation with a non-null value, or a value with an unequal one, counts as
        // a change.
        return@synchronized (old is DataHolder.EmptyDataHolder && value != null) || (old is DataHolder.NonEmptyDataHolder && value != old.getValue2())
    }


    /**
     * Same as putIfNewer but bulk
     * @return previous values of the keys whose value changed.
     */
    fun putAllIfNewer(data: Map<Any?, Any?>, updatedAt: Long): MutableMap<Any?, Any?> = synchronized(lock){
        val newerSet = mutableMapOf<Any?, Any?>()
        // The lock is reentrant, so the nested peekValue and putIfNewer calls run in the same
        // critical section.
        data.toMap().forEach {
            val valueStored = peekValue(it.key)
            val updated = putIfNewer(it.key, it.value, updatedAt)
            // Keys that were absent or null before are written but not reported in the returned
            // map.
            if(updated && valueStored != null){
                newerSet[it.key] = valueStored
            }
        }
        return@synchronized newerSet
    }


    /**
     * Returns the cached value when its version is at least [incomingUpdatedAt]; otherwise reserves
     * the key at that version and returns null.
     */
    fun acquireOrGet(key: Any?, incomingUpdatedAt: Long): Any? {
        val (entry, checked) = synchronized(lock){
            val old = entries[key]
            val checked = isExpired(old, incomingUpdatedAt)
            if(checked){
                val fill = DataHolder.EmptyDataHolder(incomingUpdatedAt)
                // The reservation replaces any cached value, so later peekValue calls return null
                // until a newer write.
                entries[key] = fill
                // Scheduled under the lock; removal runs later and only clears the key if it is
                // still a reservation.
                TaskScheduler.getScheduler().schedule(Runnable { removeEmptyEntry(key) }, TaskScheduler.cleanupDelay(), TimeUnit.MILLISECONDS)
            }
            return@synchronized old to checked
        }
        // A reserved key returns null, e.g. an entry at version 5 when version 7 arrives.
        return if(!checked && entry is DataHolder.NonEmptyDataHolder){
            entry.getValue2()
        }else{
            null
        }
    }

    fun getAllOrReserve(keys: Collection<Any?>, updatedAt: Long): Map<Any?, Any?> = synchronized(lock){
        buildMap {
            // Keys whose lookup returns null are omitted, so the result can be smaller than keys.
            keys.toList().forEach { key ->
                acquireOrGet(key, updatedAt)?.let {
                    put(key, it)
                }
            }
        }
    }

    /**
     * Applies [data] at version [auxiliary]: older entries whose key is in [data] are dropped,
     * other older entries are reserved, then [data] is written.
     */
    fun refreshAll(data: Map<Any?, Any?>, auxiliary: Long) = synchronized(lock){
        // Iterates a copy because entries are removed or replaced inside the loop.
        entries.entries.toList().forEach {
            val key = it.key
            val old = it.value
            if(old.getUpdatedAt() < auxiliary){
                if(data.containsKey(key)){
                    // Removing first lets putIfNewer below insert fresh, since an equal-version
                    // holder would block the write.
                    entries.remove(key)
                }
                else{
                    // Older keys missing from data become reservations at this version and expire
                    // after the cleanup delay.
                    acquireOrGet(key, auxiliary)
                }
            }
        }
        data.toMap().forEach {
            // Keys in data that already hold a version at or above auxiliary keep their stored
            // value.
            putIfNewer(it.key, it.value, auxiliary)
        }
    }

    override fun toString(): String {
        return "VersioningCache(delegate=${snapshot()})"
    }

    /**
     * A holder is immutable; a new version always means a new holder object.
     */
    private abstract class DataHolder(
        private val updatedAt: Long
    ) {
        fun getUpdatedAt() = updatedAt
        class NonEmptyDataHolder(
            private val value: Any?,
            updatedAt: Long
        ) : DataHolder(updatedAt) {
            fun getValue2() = value
            override fun toString(): String {
                return "NonEmptyDataHolder(value=$value, updatedAt=${getUpdatedAt()})"
            }
        }
        class EmptyDataHolder(
            updatedAt: Long
        ) : DataHolder(updatedAt)


        override fun toString(): String {
            return "DataHolder(updatedAt=$updatedAt)"
        }
    }



}
