/*
 * Tracks one item in a medium horizontal home section, scoped to the section from
 * HomeTopPageActionTracker and the item's index; a null ItemId passes a null log value instead of
 * one.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.SectionName

internal class HorizontalMediumItemActionTracker(
    tracker: HomeTopPageActionTracker,
    section: SectionName,
    index: Int,
    id: ItemId?,
) : AbstractActionTracker(
    tracker.createSection(section),
    index,
    id?.let { ActionLog.Value.of(it) },
) {
    val sectionItem = view("section_item")
}
