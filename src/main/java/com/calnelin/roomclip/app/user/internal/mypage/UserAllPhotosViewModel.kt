/*
 * Loads a user's photos from `GetUserAllPhotosScreen` page by page and holds them in a
 * `UserPhotosState`. The first page is fetched with a null key, and later pages go through the
 * same `load`. The loaded ids and the next key are exposed for the detail screen, and deletions
 * are applied to the held state.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetUserAllPhotosScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

internal class UserAllPhotosViewModel(app: Application, savedStateHandle: SavedStateHandle) :
    RcViewModel(app) {
    /**
     * Throws if the screen was started without the `user_id` extra.
     */
    val userId: UserId = savedStateHandle.get<UserId>("user_id")!!
    /**
     * `UserPhotosState` gets the first page and a lambda that calls `load` with its next key for
     * each further page.
     */
    val initialLoad = InitialLoad(scope) {
        load(null).let { (items, next) ->
            UserPhotosState(items, next) { next -> load(next) }
        }
    }
    /**
     * Null until the initial load finishes. Until then `next` is null, `photoIds` is empty and
     * deletions are ignored.
     */
    private val state get() = initialLoad.valueOfInitialLoad

    private suspend fun load(next: String?): Pair<List<UserPhotosState.Photo>, String?> {
        val response = GetUserAllPhotosScreen(api).request(
            userId,
            next
        )
        // A null `photos` field gives an empty list, while `next` is still returned.
        return (response.photos?.map {
            UserPhotosState.Photo(it.photoId, it.image, it.isMultiple)
        } ?: emptyList()) to response.next
    }

    val next get() = state?.infiniteScroll?.nextKey
    /**
     * A new list is built on every access, with each id converted to an `Int` for the detail
     * screen.
     */
    val photoIds: ArrayList<Int>
        get() = state?.items?.mapTo(ArrayList()) { it.photoId.convertToIntegerValue() } ?: ArrayList()

    fun onPhotoDeleted(photoId: PhotoId) {
        state?.deletePhoto(photoId)
    }
}
