/*
 * Tracks the order history page, which has no views. It is built from a delegate only, so it has a
 * null referrer and takes its name from the companion.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class ShoppingOrdersHistoryPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker(pageName, referrer, delegate) {
    constructor(delegate: Delegate) : this (
        null,
        delegate
    )

    companion object :
        PageDescription("ShoppingOrdersHistory")
}
