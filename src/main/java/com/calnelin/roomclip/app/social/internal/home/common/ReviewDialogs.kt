/*
 * Chooses the first dialog of the review flow from a stored status. FIRST_TIME starts with
 * LoveDialog, SKIP_LOVE_DIALOG goes straight to ReviewRequestDialog, and DO_NOT_SHOW shows
 * nothing. A shown dialog gets the camera flag in its arguments, and its display is reported with
 * sendShowEvent.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogsKt.sendShowEvent

object ReviewDialogs {
    fun show(activity: FragmentActivity, isFromCamera: Boolean, reviewStatus: ReviewStatus) {
        when (reviewStatus) {
            ReviewStatus.FIRST_TIME -> {
                LoveDialog().apply {
                    arguments = Bundle().apply { putBoolean("isFromCamera", isFromCamera) }
                    show(activity.supportFragmentManager, "LoveDialog")
                }
                sendShowEvent(activity, "LoveDialog", isFromCamera)
            }
            ReviewStatus.SKIP_LOVE_DIALOG -> {
                ReviewRequestDialog().apply {
                    arguments = Bundle().apply { putBoolean("isFromCamera", isFromCamera) }
                    show(activity.supportFragmentManager, "ReviewRequestDialog")
                }
                sendShowEvent(activity, "ReviewRequestDialog", isFromCamera)
            }
            else -> {
                // do nothing.
            }
        }
    }

    /**
     * value is the text kept in preferences; ReviewRequest matches stored text against it and
     * falls back to FIRST_TIME.
     */
    enum class ReviewStatus(val value: String) {
        FIRST_TIME("first_time"),
        SKIP_LOVE_DIALOG("skip_love_dialog"),
        DO_NOT_SHOW("do_not_show");
    }
}
