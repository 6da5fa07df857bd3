/*
 * Generic row tracker used by list sections on several pages. It passes section, row index and row
 * value to the base tracker and exposes a single "section_item" view.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class SimpleSectionTracker(
    section: Section,
    index: Int,
    value: ActionLog.Value?
) : AbstractActionTracker(
    section = section,
    index = index,
    value = value
) {

    val sectionItem: ViewTracker = view("section_item")
}
