/*
 * Keeps loaded items in flat order, each tagged with the zero-based page it arrived in; clear
 * restarts page numbering.
 */
package com.calnelin.roomclip.common.tracking

internal class ItemsState<I> {
    private val items = mutableListOf<Pair<Int, I>>()
    private var page = 0

    fun addPage(entries: List<I>) {
        items.addAll(entries.map { page to it })
        ++page
    }

    fun clear() {
        items.clear()
        page = 0
    }

    fun get(i: Int): Pair<Int, I> = items[i]
}
