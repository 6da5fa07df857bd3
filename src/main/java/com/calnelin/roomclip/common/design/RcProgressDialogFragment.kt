/*
 * Shows a progress dialog that cannot be cancelled for as long as a suspend block runs. of stores
 * the message in the arguments, and launch shows the dialog in the given scope, runs the block and
 * dismisses the dialog in a finally block. onCreateDialog reads the message back and throws if it
 * is missing, so instances need to come from of.
 */
package com.calnelin.roomclip.common.design

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RcProgressDialogFragment : DialogFragment() {

    fun launch(activity: FragmentActivity, scope: CoroutineScope, process: suspend () -> Unit): Job =
        scope.launch {
            // show only commits a fragment transaction, which runs later, so the block may start
            // before the dialog is on screen.
            show(activity.supportFragmentManager, null)
            try {
                process()
            } finally {
                // The finally block dismisses the dialog whether process finishes, throws or is
                // cancelled, also after the activity's state was saved in the background.
                dismissAllowingStateLoss()
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = arguments?.getString(ARGS_MESSAGE) ?: throw IllegalArgumentException()
        return ProgressDialog(activity, R.style.Rc_Theme_Dialog_Progress).also {
            it.setMessage(message)
        }
    }

    companion object {

        fun of(message: String): RcProgressDialogFragment = RcProgressDialogFragment().apply {
            arguments = Bundle().apply { putString(ARGS_MESSAGE, message) }
            // Set when the instance is built, so a back press or a touch outside cannot close the
            // dialog while the block runs.
            isCancelable = false
        }

        private const val ARGS_MESSAGE = "message"
    }
}
