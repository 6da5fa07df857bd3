/*
 * Drives a paged, single-column timeline list. The constructor wires the RecyclerView to the
 * adapter, a staggered layout and a Pager that asks for the next page as the user scrolls. reset
 * replaces all content with a first result and gives its next token to the pager. Each loaded page
 * is appended to the adapter, and its photo items are registered with the visibility tracker.
 * Scroll and layout changes report the visible photo positions back to that tracker, and a null
 * next token marks the end of the data.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.calnelin.roomclip.app.social.external.HomeScope
import com.calnelin.roomclip.common.api.ProgressMonitor
import com.calnelin.roomclip.common.design.loading.Pager
import com.calnelin.roomclip.common.design.loading.addOnScrollListener
import com.calnelin.roomclip.common.tracking.ListVisibilityTracker

import kotlin.math.roundToInt

import rx.Single

internal class TimelineController<T>(
    private val type: HomeScope,
    private val listView: RecyclerView,
    private val adapter: TimelineAdapter,
    private val photoTracker: ListVisibilityTracker<TimelinePhotoViewItem>,
    private val activityIfAttached: () -> FragmentActivity?,
    private val doLoadNext: (T) -> Single<TimelineResult<T>>,
    progressMonitor: ProgressMonitor
) {
    /**
     * Holds the token for the next page; it has nothing to load until reset hands it the first
     * result's token.
     */
    private val pager = Pager<T>(progressMonitor)

    /**
     * Wraps doLoadNext so that each successful page is appended to the adapter before the pager
     * sees the result. Only Photo items reach the tracker, each wrapped in a
     * TimelinePhotoViewItem.
     */
    private fun loadNext(token: T): Single<TimelineResult<T>> {
        return Single.just(token)
            .flatMap(doLoadNext)
            .doOnSuccess {
                // A null next token tells the adapter that no further page exists.
                val hasNoMoreData = it.next == null
                // A page with no items adds nothing to the tracker; the adapter is still told
                // whether more pages remain.
                if (it.items == null) {
                    adapter.addItems(items = emptyList(), hasNoMoreData = hasNoMoreData)
                    return@doOnSuccess
                }
                adapter.addItems(items = it.items, hasNoMoreData = hasNoMoreData)
                photoTracker.addLoadedItems(it.items.filterIsInstance<TimelineItemInfo.Photo>().map { TimelinePhotoViewItem(photoInfo = it) })
            }
    }

    init {
        // Throws IllegalStateException if no activity is attached when the controller is built;
        // the activity supplies the context for the item decoration below.
        val activity = checkNotNull(activityIfAttached())
        listView.addOnScrollListener(pager) {
            // Yields null instead of a load request once the activity has detached.
            if (activityIfAttached() == null) {
                return@addOnScrollListener null
            }
            (adapter.itemCount / 10.0F).roundToInt()
            loadNext(it)
        }
        listView.adapter = adapter
        listView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        // With a single span, index 0 of the visible-position arrays read in
        // updateDisplayingItemsToPhotoTracker is the only span.
        listView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        listView.addItemDecoration(adapter.itemDecoration(context = activity))
        listView.setOnVisibleItemUpdated {
            updateDisplayingItemsToPhotoTracker()
        }
    }

    /**
     * Position -1 means nothing is visible, so the tracker is left unchanged. The end is
     * exclusive: for first 3 and last 7, photos in positions 3 until 8 are reported.
     */
    private fun updateDisplayingItemsToPhotoTracker() {
        val layoutManager = listView.layoutManager as StaggeredGridLayoutManager
        val firstDisplayingItem = layoutManager.findFirstVisibleItemPositions(null)[0]
        if (firstDisplayingItem < 0) {
            return
        }
        val lastDisplayingItem = layoutManager.findLastVisibleItemPositions(null)[0]
        photoTracker.setDisplayingPositions(adapter.getPhotoPositionsInRange(start = firstDisplayingItem, end = lastDisplayingItem + 1))
    }

    fun reset(result: TimelineResult<T>) {
        val hasNoMoreData = result.next == null
        // True only when the list is scrolled to the top and the new result carries no items.
        val hasNoData = listView.computeVerticalScrollOffset() == 0 && result.items == null
        adapter.replaceItems(items = result.items, hasNoMoreData = hasNoMoreData)
        if (hasNoData) {
            listView.scrollToPosition(0)
        }
        // The tracker is cleared and refilled so it matches the replaced adapter content.
        photoTracker.clear()
        result.items?.filterIsInstance<TimelineItemInfo.Photo>()?.let {
            photoTracker.addLoadedItems(it.map(::TimelinePhotoViewItem))
        }
        // Done last, so the next scroll load starts from this result's next token.
        pager.reset(result.next)
    }
}
