/*
 * Tracks the StartupModal page, keyed by a startup modal id, with two tappable views: a detail
 * button and a close button.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.StartupModalId

/**
 * Private, so callers must go through the StartupModalId constructor, and the value always comes
 * from that id.
 */
class StartupModalPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker(Companion.pageName, value, delegate) {

    constructor(startupModalId: StartupModalId, delegate: Delegate) : this(
        value = valueOf(startupModalId),
        delegate = delegate
    )

    val detailButton: ViewTracker = view("detail_button")

    val closeButton: ViewTracker = view("close_button")

    companion object : PageDescription(pageName = "StartupModal")
}
