/*
 * Declares the analytics tracker for the onboarding confirmation page, exposing a single view
 * tracker for its move-to-search button and a null page value.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class OnboardingConfirmationPageTracker private constructor(value: ActionLog.Value?, delegate: AbstractActionTracker.Delegate) : AbstractActionTracker("OnboardingConfirmation", value, delegate) {
    val moveToSearchButton = view("move_to_search_button")

    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
}
