/*
 * Hosts the sign-up flow as a stack of fragments added over android.R.id.content, and serves as
 * the listener those fragments call to navigate. Each navigation either adds a fragment, opens a
 * web page or custom tab, or starts the main activity and finishes this one. Back handling reads
 * the top back-stack entry. On the top page or the completion page the activity finishes instead
 * of popping, and leaving the completion page first posts the definitive sign-up completed event.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.app.system.external.RcWebViewActivity
import com.calnelin.roomclip.app.user.external.DefinitiveSignUpCompletedEvents
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.common.browser.ChromeCustomTabs
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.controllers.activities.MainActivity

class SignUpActivity : RcActivity(appendFragmentTracker = true), SignUpAndLoginEventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has restored the pages.
        if (savedInstanceState != null) return

        // The top page is itself pushed as back-stack entry 0, which is why onBackPressed finishes
        // on it rather than popping it off.
        supportFragmentManager.beginTransaction()
                .add(
                        android.R.id.content,
                        SignUpTopFragment.create(false),
                        SignUpTopFragment::class.java.simpleName
                )
                .addToBackStack(SignUpTopFragment::class.java.simpleName)
                .commit()
    }

    /**
     * Onboarding is not shown from this activity; it goes straight to home.
     */
    override fun moveToOnboardingView() {
        moveToHomeView()
    }

    override fun moveToPrivacyPolicy() {
        RcWebViewActivity.openTerms(RcURI.privacyPolicy())
            .execute(this)
    }

    override fun moveToTermsView() {
        RcWebViewActivity.openTerms(RcURI.terms())
            .execute(this)
    }

    override fun moveToHomeView() {
        openMainActivity()
    }

    override fun moveToSignUpView() {

    }

    override fun moveToLoginView() {
        replaceFragment(SignUpAndLoginOpenActions.createLoginFragment())
    }

    override fun openForgotPasswordWebPage() {
        ChromeCustomTabs.open(RcURI.forgotPassword()).execute(this)
    }

    override fun moveToNameInputView(fragment: Fragment) {
        replaceFragment(fragment)
    }

    // SignUpCompleteViewまで進む
    override fun moveToCompleteMessage() {
        replaceFragment(SignUpCompleteMessageFragment.create(isOpenedFromWelcome = false))
    }

    /**
     * Routing through onBackPressed makes programmatic back, such as the completion page's OK
     * button, follow the same broadcast-and-finish rules as the system back key.
     */
    override fun backToPreviousView() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The broadcast check runs first and short-circuits, so the event is posted only when the
        // completion page is on top.
        if (broadcastDefinitiveSignUpCompletedIfNeeded() || getCurrentFragment() is SignUpTopFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun openMainActivity() {
        startActivity(MainActivity.getOpenIntent(this))
        finish()
    }

    private fun replaceFragment(fragment: Fragment) {
        // Before CREATED (or once DESTROYED) the request is dropped silently.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        // The class simple name is used as both the tag and the back-stack name, so
        // getCurrentFragment can map the top entry back to its fragment.
        val fragmentTag = fragment.javaClass.simpleName

        // Fragments are added, not replaced, so earlier pages stay alive underneath; committing
        // with state loss keeps a late transaction from throwing after state is saved, at the risk
        // of it not being restored.
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.rc_fragment_open_enter, R.anim.rc_fragment_open_exit, R.anim.rc_fragment_close_enter, R.anim.rc_fragment_close_exit)
                .add(android.R.id.content, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss()
    }

    /**
     * Returns null on an empty stack; with two entries, index 1 is read and its name is looked up
     * as a fragment tag.
     */
    private fun getCurrentFragment(): Fragment? {
        val manager = supportFragmentManager
        val backStackEntryCount = manager.backStackEntryCount
        if (backStackEntryCount <= 0) return null

        val entryIndex = backStackEntryCount - 1
        val entry = manager.getBackStackEntryAt(entryIndex)
        return manager.findFragmentByTag(entry.name)
    }

    /**
     * True means the caller should finish rather than pop.
     */
    private fun broadcastDefinitiveSignUpCompletedIfNeeded(): Boolean =
        if (getCurrentFragment() is SignUpCompleteMessageFragment) {
            DefinitiveSignUpCompletedEvents.post(broadcaster, Unit)
            true
        } else {
            false
        }
}
