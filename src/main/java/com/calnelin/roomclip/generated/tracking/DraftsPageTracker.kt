/*
 * Page tracker for the drafts screen, with views for entering and cancelling delete mode and for
 * deleting, plus a drafts section.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class DraftsPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker(pageName, value, delegate) {

    val deleteModeButton: ViewTracker = view("delete_mode_button")
    val deleteModeCancelButton: ViewTracker = view("delete_mode_cancel_button")
    val deleteButton: ViewTracker = view("delete_button")

    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)

    val drafts = Drafts(section("drafts"))

    class Drafts(private val section: AbstractActionTracker.Section) {
        // Rows are tracked by index alone: the value is null, so no draft identifier is attached.
        fun at(index: Int): SimpleSectionTracker =
            SimpleSectionTracker(section, index, null)
    }

    /**
     * Names the page "Drafts"; the superclass call's pageName is looked up in this companion's
     * scope.
     */
    companion object : AbstractActionTracker.PageDescription("Drafts")
}
