/*
 * Shows the welcome screen in Compose and passes its four button clicks to the host. Each click
 * first sends a log on WelcomeTopPageTracker, then calls the matching SignUpAndLoginEventListener
 * method. The listener is taken from the context in onAttach, so a host that does not implement
 * the interface makes attaching throw ClassCastException. openAction describes this fragment with
 * an empty Bundle for WelcomeActivity to open.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.common.tracking.firebase.FragmentOpenAction
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.tracking.WelcomeTopPageTracker

/**
 * ウェルカム画面（ランディング画面）
 */
internal class WelcomeFragment : RcFragment() {

    /**
     * This is set in onAttach, before onCreateView builds the click handlers that read it.
     */
    lateinit var listener: SignUpAndLoginEventListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SignUpAndLoginEventListener ?: throw ClassCastException(
            "${SignUpAndLoginEventListener::class.java.simpleName} +  is not implemented."
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new tracker is created for each view, and it is used as a remember key below.
        val tracker = WelcomeTopPageTracker(this.mainPage)
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RcTheme {
                    WelcomeScreen(
                        onClickSignUp = remember(tracker, this@WelcomeFragment) { {
                            tracker.signUpButton.sendLog(null as String?)
                            listener.moveToSignUpView()
                        } },
                        onClickLogin = remember(tracker, this@WelcomeFragment) { {
                            tracker.loginButton.sendLog(null as String?)
                            listener.moveToLoginView()
                        } },
                        onClickTermsOfUse = remember(tracker, this@WelcomeFragment) { {
                            tracker.termsOfServiceButton.sendLog(null as String?)
                            listener.moveToTermsView()
                        } },
                        onClickPrivacyPolicy = remember(tracker, this@WelcomeFragment) { {
                            tracker.privacyPolicyButton.sendLog(null as String?)
                            listener.moveToPrivacyPolicy()
                        } },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The null argument and the empty Bundle are passed as they stand.
         */
        fun openAction() = FragmentOpenAction(
            WelcomeFragment::class.java,
            null,
            Bundle(),
        )
    }
}
