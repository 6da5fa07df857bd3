/*
 * Shows one user's photos as a paged grid and opens photo detail when a photo is tapped. The view
 * model supplies the first load, the ids loaded so far and the next-page key. A page loader lets
 * the detail screen fetch later pages from the same endpoint itself. Broadcast photo deletions are
 * forwarded to the view model so the list drops them. Callers start the screen through `open`,
 * which puts the user id in the extras where the view model reads it.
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
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.app.system.external.rcViewModels
import com.calnelin.roomclip.common.design.loading.PageData
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetUserAllPhotosScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.tracking.UserAllPhotosPageTracker

internal class UserAllPhotosActivity : RcActivity() {
    private val scope by foregroundScopes()
    private val vm by rcViewModels<UserAllPhotosViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per `onCreate` from the view model's user id, so every tap is logged against
        // the same page and user.
        val tracker = UserAllPhotosPageTracker(vm.userId, pageTypes.mainPage())
        setContent {
            RcTheme {
                UserPhotosScreen(
                    stringResource(R.string.ALL_PHOTO),
                    vm.initialLoad,
                    { finish() },
                    { index, photoId ->
                        tracker.photos.at(index, photoId).sectionItem.sendLog(null)
                        PhotoDetailOpenAction.createOpenAction(
                            photoId, vm.photoIds, vm.next, createPageLoader(vm.userId)
                        ).execute(this)
                    }
                )
            }
        }
        // Listening is bound to the foreground scope, so deletions only reach the view model while
        // that scope runs; each raw id is wrapped in `PhotoId` first.
        PhotoDeletedEvents.listen(scope, broadcaster) { vm.onPhotoDeleted(PhotoId(it)) }
    }

    private fun createPageLoader(userId: UserId): PhotoDetailPageLoader = 
        PhotoDetailPageLoader.from { context, next ->
            val api = GetUserAllPhotosScreen(context.api)
            val response = api.request(userId, next)
            // A null `photos` field becomes an empty page, but `response.next` still passes
            // through, so paging can continue past it.
            PageData(response.photos?.map { it.photoId } ?: listOf(), response.next)
        }
    

    companion object {
        fun open(userId: UserId): OpenAction.SimpleOpenAction = OpenAction.of(
            UserAllPhotosActivity::class.java,
            bundleOf("user_id" to userId),
        )
    }
}
