/*
 * Gathers the entry points for the onboarding, sign-up and login screens. Activity entries return
 * an OpenAction with a Bundle for the caller to execute. Fragment entries return new instances
 * whose arguments are built by the fragment's own bundle helpers, so the key names stay with the
 * fragment.
 */
package com.calnelin.roomclip.app.user.external

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.calnelin.roomclip.app.user.internal.onboarding.OnboardingActivity
import com.calnelin.roomclip.app.user.internal.signup.SignUpActivity
import com.calnelin.roomclip.app.user.internal.signup.SignUpNameInputFragment
import com.calnelin.roomclip.app.user.internal.signup.WelcomeActivity
import com.calnelin.roomclip.app.user.internal.signup.login.LoginFragment
import com.calnelin.roomclip.common.tracking.firebase.OpenAction

object SignUpAndLoginOpenActions {
    fun openOnboarding(): OpenAction {
        // Bundle() here and bundleOf() below both give an empty bundle.
        return OpenAction.of(OnboardingActivity::class.java, Bundle())
    }

    fun openSignUpView(): OpenAction {
        return OpenAction.of(SignUpActivity::class.java, bundleOf())
    }

    /**
     * WelcomeActivity.createBundle packs all three values. The nullable message and next action
     * are passed through as given.
     */
    fun openWelcomeView(welcomeMessage: String?, nextAction: Uri?, finishThis: Boolean): OpenAction {
        val bundle = WelcomeActivity.createBundle(welcomeMessage, nextAction, finishThis)

        return OpenAction.of(WelcomeActivity::class.java, bundle)
    }

    /**
     * The email and password are stored in the fragment's arguments, which the framework keeps
     * across fragment recreation.
     */
    fun createSignUpNameInputViewWithEmail(emailAddress: String, password: String): SignUpNameInputFragment {
        val signUpNameInputFragment = SignUpNameInputFragment()
        signUpNameInputFragment.arguments = SignUpNameInputFragment.createBundleWithEmail(emailAddress, password)
        return signUpNameInputFragment
    }

    /**
     * Same shape as the email variant, with a Google ID token in place of the password.
     */
    fun createSignUpNameInputViewWithGoogle(emailAddress: String, googleIdToken: String): SignUpNameInputFragment {
        val signUpNameInputFragment = SignUpNameInputFragment()
        signUpNameInputFragment.arguments = SignUpNameInputFragment.createBundleWithGoogle(emailAddress, googleIdToken)
        return signUpNameInputFragment
    }

    /**
     * No arguments are set on the returned fragment.
     */
    fun createLoginFragment(): LoginFragment {
        return LoginFragment()
    }

}
