package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

/**
 * Page tracker for the "RcWeb" page; the constructor is private, so every instance is built from a
 * URL.
 */
class RcWebPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker("RcWeb", referrer, delegate) {
    constructor(url: String, delegate: Delegate) : this (
        valueOfUrl(url),
        delegate
    )

    val textLink = view("text_link")
    val shareButton = view("share_button")
}
