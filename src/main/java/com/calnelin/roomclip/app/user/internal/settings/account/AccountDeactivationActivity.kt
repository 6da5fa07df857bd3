/*
 * Collects an email and a reason, validates them through the view model, then asks for two
 * confirmations before sending the deactivation request. The view model's deactivation state
 * drives a progress dialog and then one of three results: a success dialog, a failure alert or a
 * toast. Closing the success dialog starts a logout. The logout state, also observed here, resets
 * preferences and reopens the main screen on the home tab.
 */
package com.calnelin.roomclip.app.user.internal.settings.account

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.external.HomeScope
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.UserInfoValidator
import com.calnelin.roomclip.app.user.internal.settings.account.deactivation.AccountDeactivationState
import com.calnelin.roomclip.app.user.internal.settings.account.deactivation.AccountDeactivationViewModel
import com.calnelin.roomclip.app.user.internal.settings.account.deactivation.LogoutState
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.design.RcProgressDialogFragment
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.controllers.activities.MainActivity
import com.calnelin.roomclip.databinding.ActivityAccountDeactivationBinding
import com.calnelin.roomclip.utils.EventUtils

class AccountDeactivationActivity : RcActivity(true) {
    lateinit var binding: ActivityAccountDeactivationBinding
    private val viewModel by viewModels<AccountDeactivationViewModel>()

    /**
     * One lazily created fragment is reused for every request. It is shown on InProgress and
     * dismissed on each of the three result states.
     */
    private val progressDialog by lazy {
        RcProgressDialogFragment.of(getString(R.string.SENDING))
    }

    companion object {
        fun open(): OpenAction.SimpleOpenAction =
            OpenAction.of(AccountDeactivationActivity::class.java, Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDeactivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sendButton.setOnClickListener {
            showFirstDeactivationConfirmationDialog()
        }

        // Every result state dismisses the progress dialog before showing its own feedback, so the
        // spinner never stays over a result.
        viewModel.deactivationState.observe(this) { state ->
            when (state) {
                AccountDeactivationState.InProgress -> {
                    progressDialog.show(supportFragmentManager, null)
                }
                AccountDeactivationState.PostSuccess -> {
                    progressDialog.dismiss()
                    showDeactivationCompleteDialog()
                }
                AccountDeactivationState.PostError -> {
                    progressDialog.dismiss()
                    showDeactivationFailedDialog()
                }
                AccountDeactivationState.ConnectionError -> {
                    progressDialog.dismiss()
                    showConnectionError()
                }

            }
        }

        viewModel.logoutState.observe(this) { state ->
            when (state) {
                // No UI is shown while the logout runs.
                LogoutState.InProgress -> {
                }
                LogoutState.PostSuccess -> {
                    // Preferences are reset first, then the main screen is opened as a single-top
                    // page with the home tab selected.
                    EventUtils.preferenceReset(this)
                    MainActivity.openAsSingleTopPage(HomeTabSelectAction.select(HomeScope.HOME)).execute(this)
                }
                // A failed logout only shows a toast, and this screen stays open.
                LogoutState.ConnectionError -> {
                    showConnectionError()
                }
            }
        }
    }

    /**
     * Validation runs before any confirmation. A non-null error is shown in an alert with an empty
     * title and returns early, so no dialog follows and no request is sent.
     */
    private fun showFirstDeactivationConfirmationDialog() {
        val e: UserInfoValidator.ValidationError? =
            viewModel.validate(binding.emailEditText.text.toString(), binding.reasonEditText.text.toString())

        if (e != null) {
            SingleOptionAlertDialog.show(this, "", e.getMessage(this))
            return
        }
        showDeactivationConfirmationDialog()
    }

    /**
     * This is the first of two confirmations. Only its positive button leads on to the second.
     */
    private fun showDeactivationConfirmationDialog() {
        ConfirmationDialog.create(
            getString(R.string.DEACTIVATION_FIRST_ALERT_TITLE),
            getString(R.string.DEACTIVATION_FIRST_ALERT_MESSAGE),
            getString(R.string.OK)
        ).setOnPositiveClickListener {
            showSecondDeactivationConfirmationDialog()
        }.show(this)
    }

    private fun showSecondDeactivationConfirmationDialog() {
        ConfirmationDialog.create(
            getString(R.string.DEACTIVATION_SECOND_ALERT_TITLE),
            getString(R.string.DEACTIVATION_SECOND_ALERT_MESSAGE),
            getString(R.string.DEACTIVATION_SECOND_ALERT_BUTTON)
        ).setOnPositiveClickListener {
            // The fields are read again here instead of reusing the values validated earlier. This
            // call starts the deactivation states observed in onCreate.
            viewModel.deactivation(this, binding.emailEditText.text.toString(), binding.reasonEditText.text.toString())
        }.show(this)
    }

    private fun showDeactivationCompleteDialog() {
        SingleOptionAlertDialog.AlertFragment.create(
            getString(R.string.DEACTIVATION_SENT_ALERT_TITLE),
            getString(R.string.DEACTIVATION_SENT_ALERT_MESSAGE)
        ).setOnPositiveClickListener { _, _ ->
            viewModel.logout(this)
        }.also {
            // Not cancelable, so the only way out is the positive button, which always starts the
            // logout.
            it.isCancelable = false
            it.show(supportFragmentManager, null)
        }
    }

    /**
     * Shown on PostError. Its texts report an email mismatch.
     */
    private fun showDeactivationFailedDialog() {
        SingleOptionAlertDialog.show(
            this,
            getString(R.string.EMAIL_MISMATCH_ALERT_TITLE),
            getString(R.string.EMAIL_MISMATCH_ALERT_MESSAGE)
        )
    }

    /**
     * Shared by connection failures of both the deactivation and the logout, so the toast does not
     * say which step failed.
     */
    private fun showConnectionError() {
        Toast.makeText(this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show()
    }
}
