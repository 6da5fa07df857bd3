/*
 * Tracks actions on a recommended item within a home section, logging the item id as the value
 * when one is known.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId

/**
 * A null itemId gives the base tracker a null value.
 */
class PickUpRecommendItemActionTracker(
    section: Section,
    index: Int,
    itemId: ItemId?,
) : AbstractActionTracker(
    section,
    index,
    itemId?.let { ActionLog.Value.of(it) },
) {
    val sectionItem = view("section_item")
}
