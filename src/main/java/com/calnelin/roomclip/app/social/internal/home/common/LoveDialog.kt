/*
 * Shows a yes/no dialog and routes the answer to a follow-up dialog. Yes opens ReviewRequestDialog
 * and no opens FeedbackRequestDialog, each shown on the same fragment manager with this dialog's
 * arguments passed on. Each answer, and a cancel, is reported through sendActionEvent, and the
 * follow-up's appearance through sendShowEvent, all tagged with the camera flag.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.sendActionEvent
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.sendShowEvent

class LoveDialog : DialogFragment() {
    /**
     * Set from the arguments in onCreateDialog, so the button and cancel handlers that run later
     * see the caller's value; it stays false when the bundle or key is absent.
     */
    private var isFromCamera = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendActionEvent(requireActivity(), "cancelLoveDialog", this.isFromCamera)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.isFromCamera = arguments?.getBoolean("isFromCamera", false) ?: false
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.LOVE_DIALOG_MESSAGE)
            .setPositiveButton(R.string.LOVE_DIALOG_YES) { _, _ ->
                ReviewRequestDialog().apply {
                    // Reusing the same bundle carries the isFromCamera flag into the next dialog,
                    // so its events keep the same tag.
                    arguments = this@LoveDialog.arguments
                    show(this@LoveDialog.requireFragmentManager(), "ReviewRequestDialog")
                }
                sendActionEvent(requireActivity(), "love", this.isFromCamera)
                sendShowEvent(requireActivity(), "ReviewRequestDialog", this.isFromCamera)
            }
            .setNegativeButton(R.string.LOVE_DIALOG_NO) { _, _ ->
                FeedbackRequestDialog().apply {
                    arguments = this@LoveDialog.arguments
                    show(this@LoveDialog.requireFragmentManager(), "FeedbackRequestDialog")
                }
                sendActionEvent(requireActivity(), "notLove", this.isFromCamera)
                sendShowEvent(requireActivity(), "FeedbackRequestDialog", this.isFromCamera)
            }
            .create()
    }
}
