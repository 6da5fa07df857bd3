/*
 * Composable entry point that inflates the monitors section layout through DataBindingView and
 * wires it in bind. bind wraps the binding's root and list views in a PhotoDetailMonitorsSection.
 * It passes the tracker's monitors section first, which creates the adapter, and the monitor list
 * second. Because the list parameter is non-null, the section becomes visible whenever
 * tracker.monitors is non-null.
 */
@file:JvmName("PhotoDetailMonitorsSectionKt")

package com.calnelin.roomclip.app.photo.internal.photodetail.monitor

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.PhotoDetailMonitorsSectionBinding
import com.calnelin.roomclip.generated.api.PhotoDetailFull
import com.calnelin.roomclip.generated.tracking.PhotoDetailPageTracker

@Composable
fun PhotoDetailMonitorsSection(
    monitors: List<PhotoDetailFull.ParticipatedMonitor>,
    activity: FragmentActivity,
    tracker: PhotoDetailPageTracker
) {
    DataBindingView(inflate = PhotoDetailMonitorsSectionBinding::inflate) {
        bind(this, activity, monitors, tracker)
    }
}

internal fun bind(
    binding: PhotoDetailMonitorsSectionBinding,
    activity: FragmentActivity,
    list: List<PhotoDetailFull.ParticipatedMonitor>,
    tracker: PhotoDetailPageTracker
) {
    // Each bind call creates a fresh section object over the same views, which replaces the
    // RecyclerView's layout manager and adapter.
    val view = PhotoDetailMonitorsSection(
        activity,
        binding.photoDetailMonitorsSection,
        binding.photoDetailMonitors
    )
    view.setSection(tracker.monitors)
    view.setMonitors(list)
}
