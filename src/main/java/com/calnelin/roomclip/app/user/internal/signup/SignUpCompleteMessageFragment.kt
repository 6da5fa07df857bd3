/*
 * Shows the sign-up completion message in a Compose view and sends its OK button through the
 * host's listener. A flag saying whether it was opened from the welcome flow travels in the
 * fragment arguments set by create. That flag picks the screen's first-time mode and whether OK
 * moves to onboarding or goes back. The listener is bound in onAttach, so the host activity must
 * implement the listener interface.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf

import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.tracking.SignUpCompletePageTracker

internal class SignUpCompleteMessageFragment : RcFragment() {

    private var listener: SignUpAndLoginEventListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without the listener fails at attach instead of the OK button silently doing
        // nothing later.
        if (context !is SignUpAndLoginEventListener) {
            throw ClassCastException("${SignUpAndLoginEventListener::class.java.simpleName} is not implemented")
        } else {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key both fall back to false, the not-from-welcome path.
        val isOpenedFromWelcome = arguments?.getBoolean(KEY_IS_OPENED_FROM_WELCOME, false) ?: false
        val trackingPage = mainPage
        val tracker = SignUpCompletePageTracker(trackingPage)
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment view's lifecycle, so it is rebuilt
            // each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RcTheme {
                    SignUpCompleteMessageScreen(
                        isFirstTime = isOpenedFromWelcome,
                        onClickOk = {
                            tracker.okButton.sendLog(null)
                            if (isOpenedFromWelcome) {
                                listener?.moveToOnboardingView()
                            } else {
                                // In SignUpActivity this reaches onBackPressed, which posts the
                                // completion event and finishes.
                                listener?.backToPreviousView()
                            }
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The flag goes into arguments rather than a field so it survives fragment recreation.
         */
        fun create(isOpenedFromWelcome: Boolean) =
            SignUpCompleteMessageFragment().apply {
                arguments = bundleOf(KEY_IS_OPENED_FROM_WELCOME to isOpenedFromWelcome)
            }

        private const val KEY_IS_OPENED_FROM_WELCOME =
            "is_opened_from_welcome"
    }
}
