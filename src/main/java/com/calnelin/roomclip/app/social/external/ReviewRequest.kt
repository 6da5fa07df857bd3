/*
 * Decides when to ask the user for an app review, then shows the review dialog after a short
 * delay. shouldShowDialog checks a legacy flag, the stored review status and usage counts. When
 * that flag is false, it writes DO_NOT_SHOW, so every later check also fails. showDialog reads the
 * stored status and passes it to ReviewDialogs.
 */
package com.calnelin.roomclip.app.social.external

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.calnelin.roomclip.app.social.internal.home.common.ReviewDialogs
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.app.system.external.UserActionPreferences.Key
import com.calnelin.roomclip.utils.SharedPreferencesManager

object ReviewRequest {

    /**
     * The prompt fires on multiples of these counts, and a count of zero never fires it.
     */
    private const val REVIEW_LAUNCH_COUNT = 20
    private const val REVIEW_PHOTO_POST_COUNT = 5

    /**
     * A missing or unrecognised stored value falls back to FIRST_TIME.
     */
    private fun getReviewStatus(context: Context): ReviewDialogs.ReviewStatus {
        val value = UserActionPreferences(context).get(Key.APP_REVIEW_STATUS, ReviewDialogs.ReviewStatus.FIRST_TIME.value)
        return ReviewDialogs.ReviewStatus.entries.find {
            value == it.value
        } ?: ReviewDialogs.ReviewStatus.FIRST_TIME
    }

    fun shouldShowDialog(
        activity: Activity,
        launchCount: Int,
        isPhotoPosted: Boolean,
    ): Boolean {
        val showReviewFlag = SharedPreferencesManager(activity).oldShowReviewFlag
        if (!showReviewFlag) {
            UserActionPreferences(activity).set(Key.APP_REVIEW_STATUS, ReviewDialogs.ReviewStatus.DO_NOT_SHOW.value)
        }
        val reviewStatus = getReviewStatus(activity)

        // Example: launchCount 40 gives true, since 40 % 20 == 0. With 7 launches, a stored photo
        // count of 10 gives true only when isPhotoPosted is set.
        return showReviewFlag && reviewStatus != ReviewDialogs.ReviewStatus.DO_NOT_SHOW && run {
            val photoPostCount = UserActionPreferences(activity).get(Key.PHOTO_POST_COUNT, 0)
            (launchCount != 0 && launchCount % REVIEW_LAUNCH_COUNT == 0) ||
                (photoPostCount != 0 && photoPostCount % REVIEW_PHOTO_POST_COUNT == 0 && isPhotoPosted)
        }
    }

    @MainThread
    fun showDialog(
        activity: FragmentActivity,
        isPhotoPosted: Boolean,
    ) {
        // The status is read at call time, not when the delayed task runs.
        val status = getReviewStatus(activity)
        val handler = Handler(Looper.getMainLooper())
        // NOTE: delay 0.5s, then show only if the activity is still resumed
        handler.postDelayed({
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@postDelayed
            ReviewDialogs.show(
                activity = activity,
                isFromCamera = isPhotoPosted,
                reviewStatus = status
            )
        }, 500L)
    }
}
