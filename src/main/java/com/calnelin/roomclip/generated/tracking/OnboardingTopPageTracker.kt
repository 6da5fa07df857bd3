/*
 * Declares the analytics tracker for the first onboarding page, holding only a view tracker for
 * its next button; the public constructor supplies a null page value.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class OnboardingTopPageTracker private constructor(value: ActionLog.Value?, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("OnboardingTop", value, delegate) {
    val nextButton = view("next_button")

    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
}
