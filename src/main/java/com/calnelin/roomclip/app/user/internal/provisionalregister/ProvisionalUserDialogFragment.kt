/*
 * Shows a dialog with a header image and a message, and its OK button opens the sign-up screen and
 * closes the dialog. The factory packs both values into the arguments, and onCreateDialog reads
 * them back and builds the view in a page-themed context before wiring the binding.
 */
package com.calnelin.roomclip.app.user.internal.provisionalregister

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.external.SignUpAndLoginOpenActions
import com.calnelin.roomclip.common.design.image.CornerDirection
import com.calnelin.roomclip.common.design.image.roundCorners
import com.calnelin.roomclip.databinding.ProvisionalUserDialogFragmentBinding
import com.calnelin.roomclip.infrastructure.android.UnitUtils

internal class ProvisionalUserDialogFragment : DialogFragment() {
    private class MainDialog(context: Context) : Dialog(context, R.style.Rc_Theme_Dialog_R10)

    companion object {
        /**
         * The values travel in the arguments bundle so they can be read again if the fragment is
         * recreated, and the keys must match those read in onCreateDialog.
         */
        fun dialog(drawableRes: Int, message: String): ProvisionalUserDialogFragment {
            return ProvisionalUserDialogFragment().apply {
                arguments = bundleOf(
                        "message" to message,
                        "image" to drawableRes)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val drawable = requireArguments().getInt("image")
        val message = requireArguments().getString("message", "")

        // Both the inflated views and the dialog use this wrapped context, so layout attributes
        // resolve against the page theme.
        val contextTheme = ContextThemeWrapper(context, R.style.Rc_Theme_Page)
        val rootView = FrameLayout(contextTheme)
        val binding = ProvisionalUserDialogFragmentBinding.inflate(layoutInflater, rootView, true)

        return MainDialog(contextTheme).also { mainDialog ->
            mainDialog.setContentView(rootView)
        }.apply {
            // set header graphic
            binding.image.setImageResource(drawable)
            // 10dp is converted to pixels for the current density, and only the top corners are
            // rounded so the image follows the dialog's top edge.
            val radius = UnitUtils.convertDpToPx(10F, contextTheme)
            binding.image.roundCorners(radius, CornerDirection.TOP)

            binding.setMessage(message)
            binding.setOnClickOk {
                SignUpAndLoginOpenActions.openSignUpView().execute(requireActivity())
                // The call is qualified because inside apply the receiver is the Dialog, which has
                // its own dismiss, while the fragment's dismiss removes the fragment too.
                this@ProvisionalUserDialogFragment.dismiss()
            }
        }
    }
}
