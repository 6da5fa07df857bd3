/*
 * Builds an alert dialog that marks the review status DO_NOT_SHOW as soon as it is created. Each
 * outcome reports an event through sendActionEvent, tagged with the isFromCamera flag: sending
 * feedback, declining, or cancelling. Sending also opens the request form in Chrome Custom Tabs.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcURI
import com.calnelin.roomclip.common.browser.ChromeCustomTabs
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.sendActionEvent
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.updateReviewStatus

/**
 * フィードバック送信を依頼するダイアログ。
 */
class FeedbackRequestDialog : DialogFragment() {

    /**
     * Only a cancel, such as the back key or a tap outside, is reported here. The two buttons
     * dismiss the dialog instead of cancelling it, and they log their own events.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendActionEvent(requireActivity(), "cancelFeedbackDialog", isFromCamera)
    }

    /**
     * This flag is false until onCreateDialog reads the arguments, and it stays false when they
     * are absent or lack the key.
     */
    private var isFromCamera = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isFromCamera = arguments?.getBoolean("isFromCamera", false) ?: false

        val c = requireContext()
        // The status is written at creation, before any choice is made, so it changes even if the
        // dialog is simply cancelled.
        updateReviewStatus(c, ReviewDialogs.ReviewStatus.DO_NOT_SHOW)

        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.FEEDBACK_REQUEST_DIALOG_MESSAGE)
            .setPositiveButton(R.string.FEEDBACK_REQUEST_DIALOG_SEND_FEEDBACK) { _: DialogInterface, _: Int ->
                sendActionEvent(requireActivity(), "sendFeedback", isFromCamera)
                val action = ChromeCustomTabs.open(RcURI.requestForm())
                action.execute(requireActivity())
            }
            .setNegativeButton(R.string.FEEDBACK_REQUEST_DIALOG_NOT_SEND) { _: DialogInterface, _: Int ->
                sendActionEvent(requireActivity(), "notSendFeedback", isFromCamera)
            }
            .create()
    }
}
