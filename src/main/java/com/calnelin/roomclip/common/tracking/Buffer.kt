/*
 * Holds pending log entries under a lock. push adds an entry only while the list is below
 * capacity. flush returns a copy of the list and empties it. pushFromFirst re-queues a batch.
 */
package com.calnelin.roomclip.common.tracking

/**
 * log バッファ保持用の class.
 *
 * 一度 max 満杯なら以後あふれても無視、という挙動なので margin を考慮する必要がない。
 */
internal class Buffer<P>(private val capacity: Int) {
    private val buffered = ArrayList<P>(capacity)

    fun flush(): List<P> {
        synchronized(this) {
            val pushMe = buffered.toList()
            buffered.clear()
            return pushMe
        }
    }

    fun push(params: P) {
        synchronized(this) {
            if (buffered.size < capacity) {
                buffered.add(params)
            }
        }
    }

    fun pushFromFirst(list: List<P>) {
        synchronized(this) {
            // Entries are inserted at index 0 so retried entries stay ahead of those logged since,
            // keeping the original order.
            buffered.addAll(0, list)
        }
    }
}
