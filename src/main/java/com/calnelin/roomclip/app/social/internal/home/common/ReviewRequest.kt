/*
 * Decides when to prompt for an app review and schedules the prompt. shouldShowDialog is meant to
 * be checked first. It may store DO_NOT_SHOW when the older flag is off, then tests the launch and
 * photo-post counters against fixed intervals. showDialog reads the stored status and, half a
 * second later, passes it to ReviewDialogs only if the activity is still resumed.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.utils.SharedPreferencesManager

object ReviewRequest {
    private const val REVIEW_LAUNCH_COUNT = 20
    private const val REVIEW_PHOTO_POST_COUNT = 5

    private fun getReviewStatus(context: Context): ReviewDialogs.ReviewStatus {
        val status = UserActionPreferences(context).get(
            UserActionPreferences.Key.APP_REVIEW_STATUS, ReviewDialogs.ReviewStatus.FIRST_TIME.value
        )
        // A missing or unrecognised stored string falls back to FIRST_TIME.
        return ReviewDialogs.ReviewStatus.entries.find { it.value == status }
            ?: ReviewDialogs.ReviewStatus.FIRST_TIME
    }

    fun shouldShowDialog(activity: Activity, isCameraPost: Boolean): Boolean {
        val oldShowFlag = SharedPreferencesManager(activity).oldShowReviewFlag
        // A false older flag overwrites the stored status with DO_NOT_SHOW, so later status checks
        // also fail.
        if (!oldShowFlag) {
            UserActionPreferences(activity).set(
                UserActionPreferences.Key.APP_REVIEW_STATUS, ReviewDialogs.ReviewStatus.DO_NOT_SHOW.value
            )
        }
        val status = getReviewStatus(activity)
        if (oldShowFlag && status != ReviewDialogs.ReviewStatus.DO_NOT_SHOW) {
            val userActionPreferences = UserActionPreferences(activity)
            val launchCount = userActionPreferences.get(UserActionPreferences.Key.APP_LAUNCH_COUNT, 0)
            val photoPostCount = userActionPreferences.get(UserActionPreferences.Key.PHOTO_POST_COUNT, 0)
            // Launch counts 20, 40, 60 qualify, but 0 or 21 do not. A post count of 5, 10, 15
            // qualifies only when the call comes from a camera post.
            if (launchCount != 0 && launchCount % REVIEW_LAUNCH_COUNT == 0) {
                return true
            } else if (photoPostCount != 0 && photoPostCount % REVIEW_PHOTO_POST_COUNT == 0 && isCameraPost) {
                return true
            }
        }
        return false
    }

    fun showDialog(activity: FragmentActivity, isFromCamera: Boolean) {
        val status = getReviewStatus(activity)
        // status is read before the delay, so the posted block uses the value at call time. The
        // resumed check drops the prompt if the activity paused or finished in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                ReviewDialogs.show(activity, isFromCamera, status)
            }
        }, 500)
    }
}
