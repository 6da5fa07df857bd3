/*
 * Invites a provisional user to sign up, with one button that opens the sign-up screen and one
 * that cancels. shouldShow decides whether to show it and show attaches it. onCreateDialog
 * inflates the binding into a FrameLayout themed with Rc_Theme_Page and sets that layout as the
 * content of a dialog styled Rc_Theme_Dialog_R10.
 */
package com.calnelin.roomclip.app.user.external

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.databinding.SignUpIntroductionDialogFragmentBinding
import com.calnelin.roomclip.utils.UserDefault

class SignUpIntroductionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeWrapper = ContextThemeWrapper(context, R.style.Rc_Theme_Page)
        val root = FrameLayout(themeWrapper)
        val layoutInflater = layoutInflater
        // Passing true attaches the inflated view to root, so the root's layout params apply.
        val binding = SignUpIntroductionDialogFragmentBinding.inflate(layoutInflater, root, true)
        val dialog = MainDialog(themeWrapper)
        dialog.setContentView(root)
        // The sign-up screen is opened first, and the dialog is dismissed afterwards.
        binding.setOnClickSignUp {
            SignUpAndLoginOpenActions.openSignUpView().execute(requireActivity())
            dismiss()
        }
        binding.setOnClickCancel { dialog.cancel() }

        return dialog
    }

    private class MainDialog(context: Context) : Dialog(context, R.style.Rc_Theme_Dialog_R10)

    companion object {

        /**
         * A non-provisional user always gets false. Otherwise force wins; without it, only every
         * tenth count passes. For example, 10 and 20 give true, while 0 and 15 give false, because
         * && binds tighter than ||.
         */
        fun shouldShow(activity: FragmentActivity?, requestCount: Int, force: Boolean): Boolean {
            if (!UserDefault.isProvisionalUser(activity)) return false
            return force || requestCount != 0 && requestCount % 10 == 0
        }

        fun show(activity: FragmentActivity) {
            val dialog = SignUpIntroductionDialogFragment()
            dialog.arguments = bundleOf()
            // The tag lets other code find this dialog with findFragmentByTag.
            dialog.show(activity.supportFragmentManager, "SignUpIntroductionDialog")
        }
    }
}
