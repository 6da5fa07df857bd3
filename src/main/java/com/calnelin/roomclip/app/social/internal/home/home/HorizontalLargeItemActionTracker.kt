/*
 * Tracks one item in a large horizontal home section, scoped to the section built by
 * HomeTopPageActionTracker and the item's index, with the item's url as log value.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.SectionName

internal class HorizontalLargeItemActionTracker(
    tracker: HomeTopPageActionTracker,
    section: SectionName,
    index: Int,
    url: String,
) : AbstractActionTracker(
    tracker.createSection(section),
    index,
    ActionLog.Value.of(url),
) {
    val sectionItem = view("section_item")
}
