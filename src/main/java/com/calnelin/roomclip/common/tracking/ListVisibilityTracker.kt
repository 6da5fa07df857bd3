/*
 * Emits visibility changes for list positions on the visible stream, each tagged with the page and
 * value held in ItemsState. Callers add pages as they load, report the displayed positions and
 * toggle listVisible. While the list is shown, only positions that entered or left the set are
 * emitted.
 */
package com.calnelin.roomclip.common.tracking

import rx.Observable
import rx.subjects.PublishSubject

class ListVisibilityTracker<I> {
    class Item<I>(val position: Int, val page: Int, val value: I, val visible: Boolean)

    private val items = ItemsState<I>()
    private val visibleSubject = PublishSubject.create<Item<I>>()
    val visible: Observable<Item<I>> = visibleSubject.asObservable()

    private var displaying = setOf<Int>()

    private fun log(i: Int, visible: Boolean) {
        val (page, value) = items.get(i)
        visibleSubject.onNext(Item(i, page, value, visible))
    }

    fun addLoadedItems(entities: List<I>) {
        items.addPage(entities)
    }

    fun clear() {
        // Hides the current positions first; clearing items before this would make log look up
        // positions that no longer exist.
        setDisplayingPositions(setOf())
        items.clear()
    }

    /**
     * While the list is hidden only the set is stored; the events come later when listVisible is set.
     */
    fun setDisplayingPositions(number: Set<Int>) {
        val old = displaying
        displaying = number.toSet()
        if (!listVisible) {
            return
        }

        (old - number).forEach { i ->
            log(i, false)
        }
        (number - old).forEach { i ->
            log(i, true)
        }
    }

    var listVisible: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            // Emitted before field changes, so every displayed position flips to the new state
            // together.
            displaying.forEach { i ->
                log(i, value)
            }

            field = value
        }
}
