/*
 * Starts removal and replacement of the user's profile photo, each reporting its outcome through
 * UserPhotoUpdatedEvents as a (deletion, success) pair. Deletion asks for confirmation first and
 * then runs the profile request in backgroundScope. Replacement is a suspend function that uploads
 * the bitmap inside an S3Uploader transaction and then stores the uploaded photo on the profile.
 */
package com.calnelin.roomclip.app.user.external

import android.app.ProgressDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.LocalServices
import com.calnelin.roomclip.app.system.external.S3Uploader
import com.calnelin.roomclip.app.system.external.uploadTransaction
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.ConfirmationDialog
import com.calnelin.roomclip.common.failsafe.UnhandledErrors
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.PutUserProfileForm
import com.calnelin.roomclip.generated.api.UploadingPhotoKey
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.launch
import java.util.Date

// Event payload: (is deletion, succeeded)
fun deleteProfileImageAction(activity: FragmentActivity, progressDialog: ProgressDialog) {
    // The api is taken once here and reused by the request inside the click listener.
    activity.api.let { api ->
        ConfirmationDialog
                .create("", activity.getString(R.string.SURE_TO_DELETE), "OK")
                .setOnPositiveClickListener {
                    // The dialog is shown on the confirming tap, before the work leaves the
                    // calling thread.
                    progressDialog.show()
                    backgroundScope.launch {
                        // Read once so every outcome post below goes to the same broadcaster.
                        val broadcaster = activity.broadcaster
                        try {
                            PutUserProfileForm(api).request(UploadingPhotoKey(""))
                        } catch (e: Exception) {
                            // A failed request posts (true, false) and rethrows, so the success
                            // post below never runs.
                            UserPhotoUpdatedEvents.post(broadcaster, true to false)
                            throw e
                        }
                        try {
                            // If posting the success event itself throws, listeners also receive
                            // (true, false) before the error is rethrown.
                            UserPhotoUpdatedEvents.post(broadcaster, true to true)
                        } catch (e: Exception) {
                            UserPhotoUpdatedEvents.post(broadcaster, true to false)
                            throw e
                        }
                    }
                }
                .show(activity)
    }
}

/**
 * Any Exception from the upload or the profile request goes to UnhandledErrors and is reported as
 * (false, false). It is not rethrown, so the caller returns normally on failure.
 */
suspend fun updateProfileImage(imageBitmap: ImageBitmap, context: Context) {
    try {
        val api = context.api
        val s3Uploader = S3Uploader(api, LocalServices.getFromContext(context).customEventLogger, Date().toString())
        uploadTransaction(s3Uploader, { }, {
            // A one-element list is passed, so index 0 is the uploaded photo for this bitmap.
            val photo = this.images(listOf(imageBitmap), { it })[0]
            PutUserProfileForm(context.api).request(photo)
        })
        // Reached only when the whole transaction returns without throwing.
        UserPhotoUpdatedEvents.post(context.broadcaster, false to true)
    } catch (e: Exception) {
        UnhandledErrors.handle(e)
        UserPhotoUpdatedEvents.post(context.broadcaster, false to false)
    }
}
