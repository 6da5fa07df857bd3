/*
 * Shows a crop screen for one image URI passed in the launching intent. When the user confirms, it
 * turns the chosen rotation and crop into a 320×320 image and passes it to updateProfileImage.
 * Both openForProfile overloads store the URI under the same extra key that onCreate reads. The
 * crop screen first loads the image untransformed, and the bitmap is read from the URI again,
 * transformed, only after confirmation.
 */
package com.calnelin.roomclip.app.photo.internal.post

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.internal.post.edit.PhotoCropScreen
import com.calnelin.roomclip.app.photo.internal.post.edit.PhotoCropScreenLoadResult
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.user.external.updateProfileImage
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.tracking.PhotoTrimmingPageTracker
import kotlinx.coroutines.launch

class PhotoTrimmingActivity: RcActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URI extra is required: if the activity is started without it, the !! throws here
        // before any UI is set.
        val uri = Uri.parse(intent.getStringExtra(KEY_URI)!!)
        val startPage =
            PhotoTrimmingPageTracker(
                pageTypes.mainPage(),
            )
        setContent {
            val context = LocalContext.current
            // onLoad reads the image with no rotation, crop or fill-in, so the editor works on the
            // full picture.
            PhotoCropScreen(
                key = uri,
                onLoad = {
                    PhotoCropScreenLoadResult(
                        transformedBitmap = uri.readTransformedBitmap(
                            context = context,
                            condition = TransformCondition(
                                rotationDegrees = 0,
                                crop = null,
                                fillIn = null
                            )
                        ),
                        minImageSize = 100
                    )
                },
                tracker = startPage,
                onClose = {
                    if (it == null) {
                        // A null close result means the user left without confirming, so nothing
                        // is saved and no result is set.
                        finish()
                    } else {
                        // The editor's crop is converted to integer pixels, and the output is
                        // filled into 320×320.
                        val condition = TransformCondition(
                            rotationDegrees = it.rotationDegrees,
                            crop = it.crop.toIntRect(),
                            fillIn = IntSize(320, 320)
                        )
                        // setResult and finish below do not wait for this coroutine, so the caller
                        // gets RESULT_OK before the new image is stored.
                        backgroundScope.launch {
                            val bitmap =
                                uri.readTransformedBitmap(
                                    context = context,
                                    condition = condition
                                )
                            updateProfileImage(bitmap.bitmap, context)
                        }
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                },
                doneButtonText = stringResource(R.string.SETTING_CHANGE_PROFILE_IMAGE_SAVE_BUTTON)
            )
        }
    }

    companion object {

        private const val KEY_URI = "photo_uri"

        fun openForProfile(uri: Uri): OpenAction =
            OpenAction.of(
                activityName = PhotoTrimmingActivity::class.java,
                bundle = Bundle().apply {
                    putString(KEY_URI, uri.toString())
                }
            )

        /**
         * Builds the same bundle as the overload above, plus a request code so the caller receives
         * the RESULT_OK set in onClose.
         */
        fun openForProfile(uri: Uri, requestCode: Int): OpenAction =
            OpenAction.of(PhotoTrimmingActivity::class.java, Bundle().apply { putString(KEY_URI, uri.toString()) }, requestCode)
    }
}
