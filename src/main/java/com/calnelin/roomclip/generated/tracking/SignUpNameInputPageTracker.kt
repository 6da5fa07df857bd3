package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

/**
 * The referrer is built from a keyword, so a keyword must be given.
 */
class SignUpNameInputPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker("SignUpNameInput", referrer, delegate) {
    constructor(keyword: String, delegate: Delegate) : this (
        valueOfKeyword(keyword),
        delegate
    )

    val doneButton = view("done_button")
}
