/*
 * Shows the review request as a message with three choices read from a string array, whose order
 * must match the indices handled below. Each choice, and a cancel, stores the next review status
 * through updateReviewStatus and reports an action event with the camera flag. Going to the store
 * or declining stores DO_NOT_SHOW, so ReviewDialogs shows nothing next time. Choosing later or
 * cancelling stores SKIP_LOVE_DIALOG, so the next prompt opens this dialog directly.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.sendActionEvent
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.updateReviewStatus

class ReviewRequestDialog : DialogFragment() {
    private var isFromCamera = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling is treated like "later": the next prompt starts at this dialog instead of
        // LoveDialog.
        updateReviewStatus(requireContext(), ReviewDialogs.ReviewStatus.SKIP_LOVE_DIALOG)
        sendActionEvent(requireActivity(), "cancelReviewDialog", isFromCamera)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        this.isFromCamera = arguments?.getBoolean("isFromCamera", false) ?: false
        return AlertDialog.Builder(requireActivity())
            .setMessage(R.string.REVIEW_REQUEST_DIALOG_MESSAGE)
            .setItems(R.array.REVIEW_REQUEST_DIALOG_BUTTON) { _, which ->
                when (which) {
                    0 -> {
                        // Go to PlayStore
                        updateReviewStatus(requireContext(), ReviewDialogs.ReviewStatus.DO_NOT_SHOW)
                        // The status and event are recorded before the store is opened, so they
                        // are kept even though the user leaves the app.
                        sendActionEvent(requireActivity(), "goToPlayStore", isFromCamera)

                        val uri = Uri.parse("market://details?id=com.example.app")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        requireActivity().startActivity(intent)
                    }
                    1 -> {
                        // Write a review later
                        updateReviewStatus(requireContext(), ReviewDialogs.ReviewStatus.SKIP_LOVE_DIALOG)
                        sendActionEvent(requireActivity(), "writeReviewLater", isFromCamera)
                    }
                    2 -> {
                        // Don't write a review
                        updateReviewStatus(requireContext(), ReviewDialogs.ReviewStatus.DO_NOT_SHOW)
                        sendActionEvent(requireActivity(), "notWriteReview", isFromCamera)
                    }
                }
            }
            .create()
    }
}
