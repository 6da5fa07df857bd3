/*
 * Tracks the login page, which is created with a null value. It declares one view per sign-in and
 * navigation button. A connect-Google-account dialog is modelled as a section whose rows are
 * GoogleRcPasswordInputDialogSectionTracker instances. The page name is declared on the companion.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class LoginPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = Companion.pageName,
    value = value,
    delegate = delegate
) {
    constructor(delegate: AbstractActionTracker.Delegate) : this(
        value = null,
        delegate = delegate
    )

    /**
     * The companion holds the page name so the constructor and outside code share one definition.
     */
    companion object : AbstractActionTracker.PageDescription("Login")

    val emailLoginButton = view("email_login_button")

    /**
     * Private: built at construction but not reachable by callers of this tracker.
     */
    private val appleLoginButton = view("apple_login_button")

    val googleLoginButton = view("google_login_button")

    val facebookLoginButton = view("facebook_login_button")

    val twitterLoginButton = view("twitter_login_button")

    val passwordLostButton = view("password_lost_button")

    val backButton = view("back_button")

    val connectGoogleAccountDialog = ConnectGoogleAccountDialog(section("connect_google_account_dialog"))

    /**
     * The dialog is treated as a section so that its contents can be tracked per row.
     */
    class ConnectGoogleAccountDialog internal constructor(private val section: AbstractActionTracker.Section) {
        // Takes only a rank; each row's value is always null, since nothing identifies the dialog
        // instance.
        fun at(
            rank: Int,
        ): GoogleRcPasswordInputDialogSectionTracker = GoogleRcPasswordInputDialogSectionTracker(
            section = section,
            index = rank,
            value = null
        )

    }

}
