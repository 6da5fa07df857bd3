/*
 * Tracks the sign-up top page, with buttons for each sign-up route, skip and login, plus a dialog
 * section. It has no referrer, and its name comes from the companion.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value

class SignUpTopPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker(pageName, referrer, delegate) {
    constructor(delegate: Delegate) : this (
        null,
        delegate
    )

    val mailButton = view("mail_button")
    val appleButton = view("apple_button")
    val googleButton = view("google_button")
    val skipSignUpButton = view("skip_sign_up_button")
    val loginButton = view("login_button")
    val requestIdentityVerificationDialog = RequestIdentityVerificationDialog(section("request_identity_verification_dialog"))

    class RequestIdentityVerificationDialog(private val section: Section) {
        // The dialog section's at() returns a GoogleRcPasswordInputDialogSectionTracker for the
        // given index with a null referrer.
        fun at(number: Int) =
            GoogleRcPasswordInputDialogSectionTracker(
                section,
                number,
                null
            )
    }

    /**
     * The companion supplies the pageName for the base constructor.
     */
    companion object :
        PageDescription("SignUpTop")
}
