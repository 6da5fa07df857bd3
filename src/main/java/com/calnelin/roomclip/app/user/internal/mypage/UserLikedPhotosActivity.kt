/*
 * Shows the photos a user has liked in a Compose screen fed by the view model's initial load.
 * Tapping a photo logs the tap and opens photo detail with the ids already loaded and the current
 * cursor, so detail paging can go on from there. Deleted photos, and photos reported as no longer
 * liked, are removed from the view model's list by listeners registered in scope.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDeletedEvents
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.external.PhotoDetailPageLoader
import com.calnelin.roomclip.app.social.external.PhotoLikeUpdatedEvents
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetUserLikedPhotosScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.UserLikedPhotosPageTracker

class UserLikedPhotosActivity : RcActivity() {

    private val scope by foregroundScopes()
    private val vm: UserLikedPhotosViewModel by rcViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is built once per onCreate from the view model's user id, and each photo tap
        // logs through it before detail opens.
        val tracker = UserLikedPhotosPageTracker(vm.userId, pageTypes.mainPage())
        setContent {
            RcTheme {
                UserPhotosScreen(
                    title = stringResource(R.string.LIKED_PHOTOS),
                    initialLoad = vm.initialLoad,
                    onClickBack = { finish() },
                    onClickPhoto = { index, photoId ->
                        tracker.photos.at(index, photoId).sectionItem.sendLog(null)
                        PhotoDetailOpenAction.createOpenAction(
                            photoId = photoId,
                            photoIds = vm.photoIds,
                            nextCursorMark = vm.next,
                            pageLoader = createPageLoader(vm.userId)
                        ).execute(this@UserLikedPhotosActivity)
                    },
                )
            }
        }
        // A deletion and an unlike both go through onPhotoDeleted, so the view model removes the
        // photo either way.
        PhotoDeletedEvents.listen(scope, broadcaster) { vm.onPhotoDeleted(PhotoId(it)) }
        // A photo that is no longer liked drops out of the list
        PhotoLikeUpdatedEvents.listen(scope, broadcaster) { (photoId, isLiked) ->
            if (!isLiked) {
                vm.onPhotoDeleted(PhotoId(photoId))
            }
        }
    }

    /**
     * Each call requests the next page of the user's liked photos with the given token and keeps
     * only the photo ids. A null photo list gives an empty page, and response.next is passed on as
     * the following cursor.
     */
    private fun createPageLoader(userId: UserId): PhotoDetailPageLoader {
        return PhotoDetailPageLoader.from { context, nextToken ->
            val response = GetUserLikedPhotosScreen(context.api).request(userId, nextToken)
            PageData(
                response.photos?.map { it.photoId } ?: emptyList(),
                response.next,
            )
        }
    }

    companion object {

        /**
         * The user id is stored in the launch extras under "user_id".
         */
        fun open(userId: UserId): OpenAction.SimpleOpenAction = OpenAction.of(
            UserLikedPhotosActivity::class.java,
            bundleOf("user_id" to userId)
        )
    }
}
