/*
 * Shows an alert dialog that asks for a password, with the given email placed in its text. It
 * passes the entered password, a reset request or a cancel log back through callbacks and the
 * tracker. Callers build it with create, which puts the email into arguments and keeps the tracker
 * and callbacks in plain fields, then call show. The login button stays disabled and drawn in the
 * tertiary red while the field is empty. The text watcher updates it on each edit, and onResume
 * sets the first state once the buttons exist.
 */
package com.calnelin.roomclip.app.user.external

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.databinding.GoogleRcPasswordInputDialogBinding
import com.calnelin.roomclip.generated.tracking.GoogleRcPasswordInputDialogSectionTracker

class GoogleRcPasswordInputDialog : DialogFragment() {
    private lateinit var binding: GoogleRcPasswordInputDialogBinding
    /**
     * Null unless set by create; every use goes through a safe call, so a missing value is simply
     * skipped.
     */
    private var tracker: GoogleRcPasswordInputDialogSectionTracker? = null
    private var loginListener: Function1<String, Unit>? = null
    private var resetPasswordListener: Function0<Unit>? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Logs the same event as the Cancel button for cancels that bypass it, such as a back
        // press.
        tracker?.loginCancelButton?.sendLog(null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = GoogleRcPasswordInputDialogBinding.inflate(requireActivity().layoutInflater)

        // Falls back to an empty string when the email key is absent from the arguments.
        val argEmail = arguments?.getString(KEY_GOOGLE_EMAIL, "")
        val text = getString(R.string.GOOGLE_CONNECT_RC_PASSWORD_INPUT_DIALOG_TEXT, argEmail)

        binding.dialogText = text
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as empty, which disables the button.
                setPositiveButtonEnabled((s ?: "").isNotEmpty())
            }
        })


        return AlertDialog.Builder(requireActivity(), R.style.Rc_Theme_Dialog_Alert)
            .setTitle(getString(R.string.GOOGLE_CONNECT_RC_PASSWORD_INPUT_DIALOG_TITLE))
            .setView(binding.textInputContainer)
            .setPositiveButton(R.string.GOOGLE_CONNECT_RC_PASSWORD_INPUT_DIALOG_LOGIN) { _, _ ->
                tracker?.loginButton?.sendLog(null)
                // Falls back to an empty string if the field holds no text.
                val password = binding.passwordEditText.text?.toString() ?: ""
                loginListener?.invoke(password)
                Unit
            }
            .setNegativeButton(R.string.CANCEL) { _, _ ->
                tracker?.loginCancelButton?.sendLog(null)
            }
            .setNeutralButton(R.string.GOOGLE_CONNECT_RC_PASSWORD_INPUT_DIALOG_RESET_PASSWORD) { _, _ ->
                tracker?.passwordLostButton?.sendLog(null)
                resetPasswordListener?.invoke()
                Unit
            }
            .create()
    }

    override fun onResume() {
        super.onResume()
        // AlertDialog buttons exist only after the dialog is shown, so the first enabled state is
        // applied here rather than in onCreateDialog.
        val password = binding.passwordEditText.text?.toString() ?: ""
        setPositiveButtonEnabled(password.isNotEmpty())
    }

    private fun setPositiveButtonEnabled(enabled: Boolean) {
        // Null before the dialog is shown or if it is not an AlertDialog; nothing changes then.
        val button = (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)
        button?.isEnabled = enabled
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(requireContext(),
                if (enabled) R.color.text_red_primary else R.color.text_red_tertiary))
        }
    }

    fun show(activity: FragmentActivity) {
        // Uses a fixed tag, so a fragment manager lookup by this name finds the dialog.
        show(activity.supportFragmentManager, "GoogleRcPasswordInputDialog")
    }

    companion object {
        private const val KEY_GOOGLE_EMAIL = "google_email"

        /**
         * Takes both callbacks and the tracker up front because only this factory fills those
         * fields.
         */
        fun create(
            email: String,
            tracker: GoogleRcPasswordInputDialogSectionTracker,
            onClickLogin: Function1<String, Unit>,
            onClickResetPassword: Function0<Unit>
        ): GoogleRcPasswordInputDialog {
            val dialog = GoogleRcPasswordInputDialog()
            dialog.arguments = bundleOf(KEY_GOOGLE_EMAIL to email)
            dialog.tracker = tracker
            dialog.loginListener = onClickLogin
            dialog.resetPasswordListener = onClickResetPassword
            return dialog
        }
    }
}
