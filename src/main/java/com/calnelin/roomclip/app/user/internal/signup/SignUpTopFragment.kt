/*
 * Runs the first sign-up screen: a Fragment that hosts a Compose SignUpTopScreen and turns its
 * button callbacks into email or Google sign-up, tracking logs and navigation through the host
 * activity's listener. Email input is checked locally, the outcome is written to vm.state, and
 * observeEmailSignupState reacts to changes in that state by showing the progress dialog, moving
 * to name input or showing a failure dialog. The progress dialog is shared by the email flow and
 * the Google flow, and onCreateView creates it before anything shows or dismisses it.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.GoogleConnection
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.app.user.external.UserInfoValidator
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.tracking.SignUpTopPageTracker
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignUpTopFragment : RcFragment() {

    /**
     * Set in onAttach from the host context; every navigation call uses ?. so it does nothing
     * while this is null.
     */
    private var listener: SignUpAndLoginEventListener? = null
    /**
     * Recreated on each onCreateView; showProgressDialog, dismissProgressDialog and the progress
     * collector dereference it with !!, so they rely on onCreateView having run first.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * vm.state is read by SignUpTopScreen and by the flows in observeEmailSignupState, and written
     * by the click callbacks.
     */
    private val vm: SignUpTopViewModel by rcViewModels()

    /**
     * A host that does not implement SignUpAndLoginEventListener fails here with
     * ClassCastException at attach time, so the screen never runs with no way to navigate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignUpAndLoginEventListener) {
            listener = context
        } else {
            throw ClassCastException("${SignUpAndLoginEventListener::class.java.simpleName} is not implemented")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        // A missing arguments bundle or a missing key both yield false; create is what sets this
        // key.
        val isOpenedFromWelcome = arguments?.getBoolean("is_opened_from_welcome", false) ?: false
        val mainPage = mainPage
        // One tracker per created view, shared by the button callbacks and the Google flow.
        val tracker = SignUpTopPageTracker(mainPage)

        // Not cancelable, so the user cannot dismiss it while a request is being sent.
        mProgressDialog = ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress).apply {
            setMessage(getString(R.string.SENDING))
            setCancelable(false)
        }

        // The observers are tied to the view lifecycle, so each view has exactly one pair of
        // collectors.
        observeEmailSignupState()

        return ComposeView(requireContext()).also { composeView ->
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                RcTheme {
                    // validateLocally passes false as the first argument, while
                    // emailSignupAuthorize passes true when input is invalid; the failure dialog
                    // only appears for results whose showDialog is true.
                    SignUpTopScreen(
                        state = vm.state,
                        isNewUser = isOpenedFromWelcome,
                        validateLocally = { email, password ->
                            val emailError = UserInfoValidator.validateEmail(email)
                            val passwordError = UserInfoValidator.validateSignUpPassword(password)
                            vm.state.setLocalValidationResult(
                                false,
                                emailError?.getMessage(activity),
                                passwordError?.getMessage(activity),
                            )
                        },
                        onClickEmail = { email, password ->
                            vm.state.isStartedRealTimeValidation = true
                            tracker.mailButton.sendLog(null)
                            emailSignupAuthorize(activity, email, password)
                        },
                        onClickGoogle = {
                            tracker.googleButton.sendLog(null)
                            startSignUpWithGoogle(activity, isOpenedFromWelcome, tracker)
                        },
                        onClickSkipSignUp = {
                            tracker.skipSignUpButton.sendLog(null)
                            listener?.moveToOnboardingView()
                        },
                        onClickLogin = {
                            tracker.loginButton.sendLog(null)
                            listener?.moveToLoginView()
                        },
                        onClose = { listener?.backToPreviousView() },
                    )
                }
            }
        }
    }

    /**
     * The lambdas show and dismiss the shared progress dialog, store a user id and go home, open
     * name input with a given fragment, or open the forgotten-password page.
     */
    private fun startSignUpWithGoogle(activity: FragmentActivity, isOpenedFromWelcome: Boolean, tracker: SignUpTopPageTracker) {
        val connection = GoogleConnection(activity)
        connection.startSignUpWithGoogle(
            tracker.requestIdentityVerificationDialog.at(0),
            isOpenedFromWelcome,
            { showProgressDialog(getString(R.string.SENDING)) },
            { dismissProgressDialog() },
            { userId -> moveToHome(activity, userId.convertToIntegerValue()) },
            { listener?.moveToNameInputView(it) },
            { listener?.openForgotPasswordWebPage() },
        )
    }

    /**
     * Validates again on click instead of relying on the last validateLocally result. Example:
     * valid email and invalid password give a null email message and a password message, with true
     * as the first argument, and startEmailSignup is not called.
     */
    private fun emailSignupAuthorize(activity: FragmentActivity, email: String, password: String) {
        val emailError = UserInfoValidator.validateEmail(email)
        val passwordError = UserInfoValidator.validateSignUpPassword(password)
        if (emailError == null && passwordError == null) {
            vm.state.setLocalValidationResult(false, null, null)
            vm.state.startEmailSignup(email, password)
        } else {
            vm.state.setLocalValidationResult(
                true,
                emailError?.getMessage(activity),
                passwordError?.getMessage(activity),
            )
        }
    }

    /**
     * Must run after mProgressDialog exists; both collectors run in the view lifecycle scope and
     * stop when the view is destroyed.
     */
    private fun observeEmailSignupState() {
        val state = vm.state

        // snapshotFlow emits the current value first, so a false starting value dismisses a dialog
        // that is not showing.
        snapshotFlow { state.showProgressDialog }
            .onEach { show ->
                if (show) {
                    showProgressDialog(getString(R.string.SENDING))
                } else {
                    mProgressDialog!!.dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged keeps an unchanged result from navigating or showing the failure
        // dialog a second time when the snapshot is read again. The value already stored when the
        // view is created was handled by an earlier view and is skipped.
        snapshotFlow { state.result }
            .drop(1)
            .distinctUntilChanged()
            .onEach { result ->
                when (result) {
                    is EmailSignupValidationResult.Success -> {
                        // The validated email and password are carried to the name input screen.
                        val fragment = SignUpAndLoginOpenActions.createSignUpNameInputViewWithEmail(
                            result.email,
                            result.password,
                        )
                        listener?.moveToNameInputView(fragment)
                    }
                    is EmailSignupValidationResult.Failure -> {
                        if (!result.showDialog) return@onEach
                        // The email message takes priority; with both set only the email message
                        // is shown, and with neither the dialog body is empty.
                        val message = result.emailMessage
                            ?: result.passwordMessage
                            ?: ""
                        SingleOptionAlertDialog.show(
                            activity,
                            resources.getString(R.string.SIGN_UP_FAILURE),
                            message,
                        )
                    }
                    // No result yet, so nothing happens.
                    null -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showProgressDialog(message: String) {
        mProgressDialog!!.setMessage(message)
        mProgressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        mProgressDialog!!.dismiss()
    }

    private fun moveToHome(activity: Activity, userId: Int) {
        // The user id is stored as a string before the host moves to the home view.
        UserDefault.setUserId(userId.toString(), activity)
        listener?.moveToHomeView()
    }

    companion object {
        /**
         * The only place that sets is_opened_from_welcome; a fragment built without it reads
         * false.
         */
        fun create(isOpenedFromWelcome: Boolean): SignUpTopFragment {
            return SignUpTopFragment().apply {
                arguments = bundleOf(
                    "is_opened_from_welcome" to isOpenedFromWelcome,
                )
            }
        }
    }
}
