/*
 * Shows a RecyclerView list of the monitors a photo took part in and hides the whole section until
 * it has what it needs. setSection builds a list adapter from the tracker section, or clears it on
 * null, and setMonitors stores the monitor list. Both calls end in update, so they may come in
 * either order. The root is only made visible once both the adapter and the list are non-null.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker
import com.calnelin.roomclip.infrastructure.android.ScrollDisabledLayoutManager

internal class PhotoDetailMonitorsSection(
    private val activity: Activity,
    private val root: View,
    private val recyclerView: RecyclerView
) {
    private var adapter: PhotoDetailMonitorListAdapter? = null
    private var section: PhotoDetailPageTracker.Monitors? = null
    private var monitors: List<PhotoDetailFull.ParticipatedMonitor>? = null

    init {
        // A grid with a span count of 1, so monitors stack as a single column.
        recyclerView.layoutManager = ScrollDisabledLayoutManager.createGrid(activity, 1)
    }

    private fun setAdapter(adapter: PhotoDetailMonitorListAdapter?) {
        this.adapter = adapter
        recyclerView.adapter = adapter
        recyclerView.isFocusable = false
        update()
    }

    // The section is shown only once both the monitors and the adapter are set
    private fun update() {
        // Copying the mutable fields into locals lets the null check smart-cast them.
        val adapter = adapter
        val monitors = monitors
        if (monitors == null || adapter == null) {
            root.visibility = View.GONE
            return
        }

        root.visibility = View.VISIBLE

        // Each update replaces the adapter entries with one entry per monitor. An empty list still
        // leaves the section visible, with no rows.
        adapter.setEntries(monitors.map { monitor ->
            PhotoDetailMonitorListAdapter.Entry(
                monitor
            )
        })
    }

    fun setMonitors(monitors: List<PhotoDetailFull.ParticipatedMonitor>?) {
        this.monitors = monitors
        update()
    }

    fun setSection(section: PhotoDetailPageTracker.Monitors?) {
        this.section = section
        setAdapter(section?.let { PhotoDetailMonitorListAdapter(activity, it) })
    }
}
