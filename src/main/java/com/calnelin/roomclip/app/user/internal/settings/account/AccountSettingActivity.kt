/*
 * Shows an account settings form for nickname, email and password and reacts to each stage of
 * saving it. onCreate inflates the binding and initializes the view model before anything reads
 * its state. It then observes three values: the loaded profile, which fills the form; the post
 * state, which drives a progress dialog and toasts; and the initial load state, which shows or
 * hides the save button. Save checks the input locally and posts only when every check passes.
 * When the screen is opened through openAsDialog, the toolbar shows a clear icon, and a successful
 * save returns RESULT_OK and closes the screen.
 */
package com.calnelin.roomclip.app.user.internal.settings.account

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.AccountDeactivationActionsImpl
import com.calnelin.roomclip.common.design.RcProgressDialogFragment
import com.calnelin.roomclip.common.design.SingleOptionAlertDialog
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.ActivityAccountSettingBinding
import com.calnelin.roomclip.infrastructure.android.convert
import com.calnelin.roomclip.infrastructure.android.hideKeyboard
import com.calnelin.roomclip.views.loading.bind

internal class AccountSettingActivity: RcActivity(true) {

    companion object {
        fun open(): OpenAction.SimpleOpenAction {
            return OpenAction.of(AccountSettingActivity::class.java, Bundle())
        }

        fun openAsDialog(requestCode: Int): OpenAction.OpenActionForResult {
            val bundle = Bundle()
            // onCreate reads this flag back; open() passes an empty bundle, so its screens read
            // the default of false.
            bundle.putBoolean("KEY_IS_DIALOG", true)
            return OpenAction.of(AccountSettingActivity::class.java, bundle, requestCode)
        }
    }

    lateinit var binding: ActivityAccountSettingBinding
    private val viewModel: AccountSettingViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before initialLoadState is read in the observer and in loadData, because
        // that property is backed by a lateinit field that init assigns.
        viewModel.init(this)

        val progressDialog = RcProgressDialogFragment.of(getString(R.string.SENDING))
        // Tracks whether this activity instance showed the progress dialog. A result state can
        // arrive without a preceding InProgress, for example when LiveData redelivers the last
        // value to a recreated activity; the guards below then skip dismissing a dialog that was
        // never shown.
        var dialogShown = false
        val isDialog = intent.getBooleanExtra("KEY_IS_DIALOG", false)

        if (isDialog) {
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(this, R.drawable.common_simple_clear_5)?.convert(
                    this,
                    R.color.main_a
                )
        }

        viewModel.userProfile.observe(this) { profile ->
            binding.setUserProfile(profile)
            binding.setHintAnimationEnabled(true)
        }

        viewModel.postState.observe(this) { state ->
            when (state) {
                AccountSettingScreenState.InProgress -> {
                    progressDialog.show(supportFragmentManager, null)
                    dialogShown = true
                }
                AccountSettingScreenState.PostSuccess -> {
                    // The container is made visible before the dialogShown guard, so a redelivered
                    // success still reveals it.
                    binding.container.visibility = View.VISIBLE
                    if (!dialogShown) return@observe
                    progressDialog.dismiss()
                    Toast.makeText(this, R.string.MODIFICATION_DONE, Toast.LENGTH_SHORT).show()
                    if (isDialog) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                // The view model sets PostError only from the repository's onDuplicate callback,
                // which is why this branch reports the email as already taken.
                AccountSettingScreenState.PostError -> {
                    if (!dialogShown) return@observe
                    progressDialog.dismiss()
                    Toast.makeText(this, R.string.EMAIL_ALREADY_TAKEN, Toast.LENGTH_SHORT).show()
                }

                AccountSettingScreenState.ConnectionError -> {
                    if (!dialogShown) return@observe
                    progressDialog.dismiss()
                    Toast.makeText(this, R.string.CONNECTION_FAILED, Toast.LENGTH_LONG).show()
                }
            }
        }

        // The save button appears only once loading has reached Completed; every other loading
        // state hides it, so nothing can be posted before the profile has loaded.
        viewModel.initialLoadState.loadingState.observe(this) { loadingState ->
            binding.saveButton.visibility =
                if (loadingState is InitialLoad.LoadingState.Completed) View.VISIBLE else View.GONE
        }

        binding.saveButton.setOnClickListener {
            hideKeyboard()
            val name = binding.nickNameEditText.text.toString()
            val email = binding.emailEditText.text.toString()
            val pass = binding.passwordEditText.text.toString()
            // On failure, validate has already shown an alert with the error message, so the click
            // ends here without posting.
            if (!validate(name, email, pass)) {
                return@setOnClickListener
            }

            viewModel.postProfileData(this, name, email, pass)
        }

        binding.accountDeleteButton.setOnClickListener {
            AccountDeactivationActionsImpl().open().execute(this)
        }

        binding.container.safeDrawingViewPadding()

        loadData()
    }

    private fun loadData() {
        // Binds the loading layout to the same InitialLoad instance that controls the save button,
        // so both follow one loading state.
        binding.loadingLayout.bind(viewModel.initialLoadState, this)
    }

    /**
     * Returns true only when the view model finds no error. Otherwise it shows the first error
     * found, checking name, then email, then password, in a dialog with an empty title.
     */
    private fun validate(name: String, email: String, pass: String): Boolean {
        val validationError =
            viewModel.validate(name, email, pass)
        if (validationError != null) {
            SingleOptionAlertDialog.show(
                this,
                "",
                validationError.getMessage(this)
            )
            return false
        }
        return true
    }
}
