/*
 * Declares the tracked views of the login screen under the "LoginView" name, so each login option
 * and the back button can log actions through the delegate.
 */
package com.calnelin.roomclip.app.user.internal.login

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker

internal class LoginPageActionTracker(delegate: AbstractActionTracker.Delegate)
    : AbstractActionTracker("LoginView", delegate) {
    val passwordLoginButton = view("password_login_button")
    val facebookLoginButton = view("facebook_login_button")
    val twitterLoginButton = view("twitter_login_button")
    val passwordLostButton = view("password_lost_button")
    val backButton = view("back_button")
}
