/*
 * Tracks the WelcomeTop page, which has no identifying value, and exposes views for sign up,
 * login, terms of service and privacy policy.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class WelcomeTopPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker("WelcomeTop", value, delegate) {

    /**
     * The only public constructor passes a null value, so this page is always tracked without a
     * value and needs only a delegate.
     */
    constructor(delegate: Delegate) : this(
        value = null,
        delegate = delegate
    )

    val signUpButton: ViewTracker = view("sign_up_button")

    val loginButton: ViewTracker = view("login_button")

    val termsOfServiceButton: ViewTracker = view("terms_of_service_button")

    val privacyPolicyButton: ViewTracker = view("privacy_policy_button")
}
