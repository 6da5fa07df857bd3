/*
 * Shows a Compose screen where the user enters a name to finish sign-up, and passes the outcome to
 * the hosting activity. Two snapshot flows read the view model's state and are collected in the
 * view lifecycle scope. One handles a sign-up result by moving on or showing an alert, then clears
 * it; the other shows or hides a blocking progress dialog. The screen's done callback logs a
 * tracking event and calls state.signup, while back hides the keyboard and asks the listener to go
 * back. The host activity must implement SignUpAndLoginEventListener, or onAttach throws.
 */
package com.calnelin.roomclip.app.user.internal.signup

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.snapshotFlow
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcFragment
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.app.user.external.SignUpAndLoginEventListener
import com.calnelin.roomclip.common.tracking.firebase.mainPage
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.generated.tracking.SignUpNameInputPageTracker

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignUpNameInputFragment : RcFragment() {

    private val vm: SignUpNameInputViewModel by rcViewModels()

    private var listener: SignUpAndLoginEventListener? = null

    companion object {
        /**
         * Builds arguments for the email path: "sfauasqlsf" gets 0 and the password is included,
         * with no Google token key.
         */
        fun createBundleWithEmail(emailAddress: String, password: String): Bundle {
            return bundleOf(
                "sfauasqlsf" to 0,
                "email" to emailAddress,
                "password" to password,
            )
        }

        /**
         * Builds arguments for the Google path: "sfauasqlsf" gets 3 and google_id_token is
         * included, with no password key.
         */
        fun createBundleWithGoogle(emailAddress: String, googleIdToken: String): Bundle {
            return bundleOf(
                "sfauasqlsf" to 3,
                "email" to emailAddress,
                "google_id_token" to googleIdToken,
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here makes a host that lacks the listener fail at attach, instead of dropping
        // navigation callbacks later.
        listener = context as? SignUpAndLoginEventListener
            ?: throw ClassCastException(SignUpAndLoginEventListener::class.java.simpleName + " is not implemented")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()

        val state = vm.state
        val accountType = vm.accountType

        val tracker = SignUpNameInputPageTracker(
            SignUpAccountType.INSTANCE.getLogText(accountType),
            mainPage
        )

        val progressDialog = ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress).apply {
            setMessage(getString(R.string.SENDING))
            setCancelable(false)
        }
        // The dialog is tied to the activity window, so it is dismissed when the fragment's view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                progressDialog.dismiss()
            }
        })

        // snapshotFlow emits again whenever the Compose state read inside the block changes.
        snapshotFlow { state.result }.onEach {
            // Setting result to null below causes one more emission, which this return skips.
            if (it == null) return@onEach
            when (it) {
                is DefinitiveSignupResult.Success -> {
                    hideKeyboard()
                    listener?.moveToCompleteMessage()
                }
                is DefinitiveSignupResult.Failure -> {
                    // The alert has an empty title and uses the failure's nameMessage as its text.
                    SingleOptionAlertDialog.show(activity, "", it.nameMessage)
                }
            }
            // Consume the result so it is handled only once
            state.result = null
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)

        snapshotFlow { state.showProgressDialog }.onEach {
            // The isShowing checks avoid redundant calls; hide keeps the dialog for reuse, and
            // only the destroy observer dismisses it.
            if (it && !progressDialog.isShowing) {
                progressDialog.show()
            } else if (!it && progressDialog.isShowing) {
                progressDialog.hide()
            }
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)

        val view = ComposeView(requireContext()).apply {
            // Disposes the composition together with the view tree's lifecycle, so it lives
            // exactly as long as the fragment's view.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                RcTheme {
                    SignUpNameInputScreen(
                        { name: String ->
                            tracker.doneButton.sendLog(null)
                            state.signup(name)
                        },
                        {
                            hideKeyboard()
                            listener?.backToPreviousView()
                        }
                    )
                }
            }
        }
        return view
    }

    private fun hideKeyboard() {
        // A window token is needed to hide the keyboard, so nothing happens while the fragment has
        // no view.
        val view = view ?: return
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
