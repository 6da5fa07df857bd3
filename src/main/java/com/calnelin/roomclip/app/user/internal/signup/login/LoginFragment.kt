/*
 * Runs the login screen: a Compose LoginScreen whose callbacks each send a tracker log and then
 * start email login, Google login, the forgot-password page or going back. Email input is
 * validated here, and the login itself is started through the view model state. Two snapshotFlows
 * watch that state: one shows or hides a modal progress dialog, and the other handles each result
 * once, either going home or showing a failure alert. Google login goes through GoogleConnection,
 * which gets callbacks for the same dialog and home steps. The host activity must implement
 * SignUpAndLoginEventListener.
 */
package com.calnelin.roomclip.app.user.internal.signup.login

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
import androidx.lifecycle.lifecycleScope
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.GoogleConnection
import com.calnelin.roomclip.app.user.external.PostAccessTimeApi
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.app.user.external.UserInfoValidator
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.network.RxSupport
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.controllers.activities.RcApplication
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.LoginPageTracker
import com.calnelin.roomclip.utils.EventUtils
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginFragment : RcFragment() {

    private val vm: LoginViewModel by rcViewModels()

    /**
     * Set to the host activity in onAttach; every use goes through ?., so calls are skipped while
     * it is null.
     */
    private var listener: SignUpAndLoginEventListener? = null

    private lateinit var progressDialog: ProgressDialog

    private lateinit var googleConnection: GoogleConnection

    private lateinit var actionTracker: LoginPageTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val activity = requireActivity()
        val mainPage = mainPage
        actionTracker = LoginPageTracker(mainPage)

        googleConnection = GoogleConnection(activity)
        // Not cancelable, so the user cannot dismiss it while a request runs; it is built before
        // the observers start, because they and the Google callbacks show and dismiss it.
        progressDialog = ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress).apply {
            setMessage(getString(R.string.SENDING))
            setCancelable(false)
        }

        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again each time a new view is created.
        observeEmailLoginState()

        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to window
            // detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                RcTheme {
                    LoginScreen(
                        onClickEmailLogin = { email, password ->
                            actionTracker.emailLoginButton.sendLog(null)
                            loginAuthorize(activity, email, password)
                        },

                        onClickForgotPassword = {
                            actionTracker.passwordLostButton.sendLog(null)
                            listener?.openForgotPasswordWebPage()
                        },

                        onClickGoogleLogin = {
                            actionTracker.googleLoginButton.sendLog(null)
                            startLoginWithGoogle(activity)
                        },

                        onClose = {
                            actionTracker.backButton.sendLog(null)
                            listener?.backToPreviousView()
                        }
                    )
                }
            }
        }
    }

    private fun observeEmailLoginState() {
        val state = vm.state

        // snapshotFlow emits the current value first and then each distinct change, so the dialog
        // matches the state as soon as collection starts.
        snapshotFlow { state.showProgressDialog }
            .onEach { progress ->
                if (progress) {
                    showProcessDialog()
                } else {
                    dismissProcessDialog()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The result is cleared from state once it is consumed, and filterNotNull skips the null
        // values, so each non-null result emitted here is acted on only once.
        snapshotFlow { state.result }
            .filterNotNull()
            .onEach { result ->
                state.result = null
                // The result is delivered on the view scope, so the fragment is still attached
                // when this runs.
                val activity = requireActivity()
                when (result) {
                    is EmailLoginResult.Success -> {
                        // Preferences are reset before navigating, so the home view starts from a
                        // reset preference state.
                        EventUtils.preferenceReset(activity)
                        moveToHome(activity, result.userId)
                    }

                    is EmailLoginResult.Failure -> SingleOptionAlertDialog.show(
                        activity,
                        resources.getString(R.string.LOGIN_FAILURE),
                        result.message
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun startLoginWithGoogle(activity: FragmentActivity) {
        // Index 0 of the tracker list is passed as the dialog tracker; the lambdas let
        // GoogleConnection reuse this fragment's progress dialog, navigation and forgot-password
        // handling.
        googleConnection.startLoginWithGoogle(
            tracker = actionTracker.connectGoogleAccountDialog.at(0),
            showProgressDialog = { showProcessDialog() },
            dismissProcessDialog = { dismissProcessDialog() },
            moveToHome = { userId -> moveToHome(activity, userId) },
            openForgotPasswordWebPage = { listener?.openForgotPasswordWebPage() }
        )
    }

    private fun loginAuthorize(activity: FragmentActivity, email: String, password: String) {
        // Email is checked before password, and only the first error is reported. The error is
        // written as a Failure into the same result field the observer reads, so bad input shows
        // the same alert as a failed login and no request is started.
        val emailError = UserInfoValidator.validateEmail(email)
        if (emailError != null) {
            vm.state.result = EmailLoginResult.Failure(
                message = emailError.getMessage(activity)
            )
            return
        }

        val passwordError = UserInfoValidator.validateLoginPassword(password)
        if (passwordError != null) {
            vm.state.result = EmailLoginResult.Failure(
                message = passwordError.getMessage(activity)
            )
            return
        }

        vm.state.startEmailLogin(email, password)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach, so a host that cannot receive navigation events throws at once
        // instead of silently ignoring taps later.
        if (context !is SignUpAndLoginEventListener) {
            throw ClassCastException(SignUpAndLoginEventListener::class.java.simpleName + " is not implemented")
        }
        listener = context
    }

    private fun moveToHome(activity: FragmentActivity, userId: UserId) {
        // The id is saved before navigating, so the home view can read the logged-in user.
        UserDefault.setUserId(userId.value.toString(), activity)
        // Fire-and-forget: the access-time post runs with a background subscriber and is not
        // awaited, so navigation goes ahead at once whatever the post's outcome.
        PostAccessTimeApi.postAfterLogin(RcApplication.get(activity), userId)
            .subscribe(RxSupport.backgroundSubscriber())
        listener?.moveToHomeView()
    }

    private fun dismissProcessDialog() {
        progressDialog.dismiss()
    }

    private fun showProcessDialog() {
        // If the fragment is detached, the dialog is not shown.
        val context = context ?: return
        progressDialog.setMessage(context.getString(R.string.SENDING))
        progressDialog.show()
    }
}
