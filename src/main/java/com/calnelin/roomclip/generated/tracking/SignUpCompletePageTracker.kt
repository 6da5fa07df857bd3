/*
 * Tracks the sign-up complete page with a single OK button view; the name is the literal
 * SignUpComplete and the referrer is always null.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class SignUpCompletePageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker("SignUpComplete", referrer, delegate) {
    constructor(delegate: Delegate) : this (
        null,
        delegate
    )

    val okButton = view("ok_button")
}
