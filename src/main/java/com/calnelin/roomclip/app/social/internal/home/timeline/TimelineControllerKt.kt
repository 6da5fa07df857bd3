/*
 * Adds a RecyclerView extension that calls a callback whenever the visible region may have
 * changed. The callback runs immediately on every scroll. It also runs 200 ms after any child is
 * added, removed or laid out again. One layout listener is attached to each added child and
 * detached when that child is removed.
 */
@file:JvmName("TimelineControllerKt")

package com.calnelin.roomclip.app.social.internal.home.timeline

import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

internal fun RecyclerView.setOnVisibleItemUpdated(onDisplayingRegionChange: () -> Unit) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onDisplayingRegionChange()
            }
        }
    )

    // A single shared instance, so the exact listener added to a child can be removed from it
    // again.
    val onLayoutChange = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateDisplayingItemsToPhotoTrackerLater(onDisplayingRegionChange)
    }
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            updateDisplayingItemsToPhotoTrackerLater(onDisplayingRegionChange)
            child.addOnLayoutChangeListener(onLayoutChange)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            updateDisplayingItemsToPhotoTrackerLater(onDisplayingRegionChange)
            child.removeOnLayoutChangeListener(onLayoutChange)
        }
    })
}

/**
 * onDisplayingRegionChange を 200ms 遅延させて呼び出す。
 */
private fun updateDisplayingItemsToPhotoTrackerLater(onDisplayingRegionChange: () -> Unit) {
    // The Handler uses the calling thread's Looper. Posts are never cancelled, so a burst of
    // changes queues one delayed call per change.
    Handler().postDelayed(onDisplayingRegionChange, 200)
}
