/*
 * Picks at most one dialog for the landing screen, depending on whether a photo was just posted.
 * After a post, the server-supplied after-post modal wins, and otherwise a forced review prompt is
 * tried. On a normal launch the launch count is bumped first. A just-registered user may then get
 * the sign-up introduction, while others get the startup modal fetched in the background, falling
 * back to the sign-up introduction and then an unforced review prompt.
 */
package com.calnelin.roomclip.app.social.internal.home.common

import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.user.external.SignUpIntroductionDialogFragment
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.GetStartupModal
import com.calnelin.roomclip.generated.api.PostPhotoForm
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object HomeDialogController {

    suspend fun getStartupModalData(activity: LandingActivity): GetStartupModal.Response? {
        // withTimeout cancels the fetch after 5000 ms and throws TimeoutCancellationException
        // rather than returning null, so a null result comes only from getData itself.
        return withTimeout(5000L) {
            StartupModalFragment.getData(activity)
        }
    }

    private fun shouldShowSignUpIntroduction(
        activity: FragmentActivity,
        afterRegistration: Boolean
    ): Boolean {
        return SignUpIntroductionDialogFragment.shouldShow(
            activity,
            HomeDialogControllerKt.getLaunchCount(activity),
            afterRegistration,
        )
    }

    fun showReviewIfNeeded(activity: FragmentActivity, force: Boolean) {
        // The same force flag serves as the camera-post flag for the check and the from-camera
        // flag for the display.
        if (ReviewRequest.shouldShowDialog(activity, isCameraPost = force)) {
            ReviewRequest.showDialog(activity, isFromCamera = force)
        }
    }

    private fun showSignUpIntroduction(activity: FragmentActivity) {
        SignUpIntroductionDialogFragment.show(activity)
    }

    fun showIfNeeded(
        landingActivity: LandingActivity,
        afterPhotoPosted: Boolean,
        afterPhotoPostModal: PostPhotoForm.AfterPhotoPostModal?
    ) {
        if (afterPhotoPosted) {
            if (afterPhotoPostModal != null) {
                AfterPhotoPostModalFragment.open(afterPhotoPostModal)
                    .execute(landingActivity)
            } else {
                showReviewIfNeeded(landingActivity, force = true)
            }
        } else {
            // Incrementing before the check below means the count passed to shouldShow already
            // includes this launch.
            HomeDialogControllerKt.incrementLaunchCount(landingActivity)
            val afterRegistration = HomeDialogControllerKt.afterRegistration(landingActivity)
            val shouldShowSignUpIntroduction =
                shouldShowSignUpIntroduction(landingActivity, afterRegistration)

            if (afterRegistration) {
                if (shouldShowSignUpIntroduction) {
                    showSignUpIntroduction(landingActivity)
                }
            } else {
                // The sign-up decision was made before this coroutine starts, so it reflects this
                // launch's count even though the startup modal lookup finishes later.
                backgroundScope.launch {
                    val modal = getStartupModalData(landingActivity)
                    val modalData = modal?.body
                    if (modalData != null) {
                        StartupModalFragment.open(modalData)
                            .execute(landingActivity)
                    } else if (shouldShowSignUpIntroduction) {
                        showSignUpIntroduction(landingActivity)
                    } else {
                        showReviewIfNeeded(landingActivity, force = false)
                    }
                }
            }
        }
    }
}
