/*
 * Action tracker for one monitor entry in a section, keyed by section, index and monitor id, with
 * one view named "item".
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.MonitorId

internal class PhotoDetailMonitorSectionActionTracker(section: AbstractActionTracker.Section, index: Int, monitorId: MonitorId) : AbstractActionTracker(section, index, monitorId) {

    val itemView = view("item")
}
