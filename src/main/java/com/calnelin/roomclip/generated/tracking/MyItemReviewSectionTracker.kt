/*
 * A row tracker for one entry in a user's item-review list, built on the section constructor of
 * AbstractActionTracker with a delete view.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class MyItemReviewSectionTracker internal constructor(
    section: AbstractActionTracker.Section,
    rank: Int,
    value: ActionLog.Value?
): AbstractActionTracker(
    section = section,
    index = rank,
    value = value
) {
    /**
     * Created per row, so each delete button is logged under its own section, index and value.
     */
    val deleteButton = view("delete_button")

}
