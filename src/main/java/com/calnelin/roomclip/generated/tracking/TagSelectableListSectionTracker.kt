/*
 * Row tracker for a tag selectable list section. It forwards section, index and value to the base
 * tracker and exposes a single "section_item" view.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class TagSelectableListSectionTracker(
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
