/*
 * Shows a cancelable alert with a title, a message, a positive button and a cancel button, and
 * routes the user's choice to two callbacks. create packs the texts into the fragment arguments,
 * and onCreateDialog reads them back when the dialog is built. The two setters store the callbacks
 * and return the same instance so they can be chained before show, which adds the fragment under a
 * fixed tag.
 */
package com.calnelin.roomclip.common.design

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R

class ConfirmationDialog : DialogFragment() {

    /**
     * Held only in this instance and not in the arguments, so an instance recreated by the
     * fragment manager falls back to this empty callback.
     */
    private var positiveListener: () -> Unit = { }

    private var cancelListener: () -> Unit = { }

    /**
     * A back press or a touch outside ends here, so it reports through the same cancel callback as
     * the negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(ARGS_TITLE)
        val message = arguments?.getString(ARGS_MESSAGE)
        val positiveText = arguments?.getString(ARGS_POSITIVE_BUTTON_TEXT)
            ?: requireActivity().getString(R.string.OK)
        isCancelable = true
        return AlertDialog.Builder(requireActivity(), R.style.Rc_Theme_Dialog_Alert)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> positiveListener() }
            .setNegativeButton(R.string.CANCEL) { _, _ -> cancelListener() }
            .create()
    }

    fun setOnCancelListener(listener: () -> Unit) : ConfirmationDialog {
        cancelListener = listener
        return this
    }

    fun setOnPositiveClickListener(listener: () -> Unit) : ConfirmationDialog {
        positiveListener = listener
        return this
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    companion object {

        fun create(title: String, message: String, positiveButtonText: String): ConfirmationDialog {
            val args = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_MESSAGE, message)
                putString(ARGS_POSITIVE_BUTTON_TEXT, positiveButtonText)
            }
            return ConfirmationDialog().apply { arguments = args }
        }

        private const val TAG = "ConfirmationDialog"
        private const val ARGS_TITLE = "title"
        private const val ARGS_MESSAGE = "message"
        private const val ARGS_POSITIVE_BUTTON_TEXT = "positive_button_text"
    }
}
