/*
 * Holds the photo-edit screen's monitor list in Compose state, so readers of monitors see each
 * replacement list. At most one monitor is left selected after any call. setMonitorSelected swaps
 * in a new list and returns the chosen monitor's tags. clearSelectedMonitors deselects every
 * monitor.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoEditScreenBody

class MonitorsState internal constructor(
    monitors: List<PhotoEditScreenBody.Monitor>
) {
    private val monitorsState: MutableState<List<PhotoEditScreenBody.Monitor>> =
        mutableStateOf(monitors)

    var monitors: List<PhotoEditScreenBody.Monitor>
        get() = monitorsState.value
        private set(value) {
            monitorsState.value = value
        }

    /**
     * Returns null, not an empty list, when no monitor is selected.
     */
    val selectedMonitorIds: List<MonitorId>? get() =
        monitors.filter { it.isSelected }.map { it.monitorId }.ifEmpty { null }


    /** @return the monitor's MonitorsTags when it's being selected, or null when deselected or not found */
    fun setMonitorSelected(monitorId: MonitorId, selected: Boolean): List<PhotoEditScreenBody.MonitorsTag>? {
        // An unknown id returns null and leaves the list unchanged.
        val monitor = monitors.firstOrNull { it.monitorId == monitorId } ?: return null
        // Every other monitor is deselected. With selected false, all of them end up unselected,
        // so deselecting one monitor also clears any other selection.
        monitors = monitors.map { it.copy(isSelected = selected && it.monitorId == monitorId) }
        return if(selected) monitor.monitorsTags else null
    }

    fun clearSelectedMonitors() {
        monitors = monitors.map { it.copy(isSelected = false) }
    }
}
