/*
 * Tracker for one entry of a block/unblock dialog, bound to a section and index, exposing OK and
 * cancel button views.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class BlockUnblockDialogSectionTracker(
    section: AbstractActionTracker.Section,
    index: Int,
    value: ActionLog.Value?
) : AbstractActionTracker(section, index, value) {

    val okButton: ViewTracker = view("ok_button")
    val cancelButton: ViewTracker = view("cancel_button")
}
