/*
 * Groups the analytics trackers for the shared tag-editing sections into one value that is handed
 * down to the composables. The two add buttons use fixed view trackers. Each list uses a factory
 * that builds a tracker from a row's index and id.
 */
package com.calnelin.roomclip.app.photo.internal.post.edittag

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.generated.tracking.PhotoReferenceSelectableListSectionTracker
import com.calnelin.roomclip.generated.tracking.SimpleSectionTracker
import com.calnelin.roomclip.generated.tracking.TagSelectableListSectionTracker

/**
 * EditTagCommonSections calls monitors and appliedMonitors itself on each toggle, and passes
 * placeTags, otherTags and references on to the sections.
 */
class EditTagCommonPageTracker(
    val newTagButton: AbstractActionTracker.ViewTracker,
    val newReferenceButton: AbstractActionTracker.ViewTracker,
    val placeTags: (index: Int, tag: TagId) -> TagSelectableListSectionTracker,
    val otherTags: (index: Int, tag: TagId) -> TagSelectableListSectionTracker,
    val references: (index: Int, photo: PhotoId) -> PhotoReferenceSelectableListSectionTracker,
    val monitors: (index: Int, monitor: MonitorId) -> SimpleSectionTracker,
    val appliedMonitors: (index: Int, monitor: MonitorId) -> SimpleSectionTracker,
)
