/*
 * Tracks one in-feed product, scoped to the section from HomeTopPageActionTracker and the
 * product's index; the ItemId becomes the log value, or null when the id is absent.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.SectionName

internal class InFeedProductActionTracker(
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
