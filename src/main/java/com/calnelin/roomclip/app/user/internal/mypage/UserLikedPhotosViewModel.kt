/*
 * Loads a user's liked photos page by page and exposes them to the screen. The initial load
 * fetches the first page with a null cursor and builds UserPhotosState, giving it a callback that
 * calls load with a cursor for later pages. The getters read that state, so they return null or
 * empty while the initial load holds no value.
 */
package com.calnelin.roomclip.app.user.internal.mypage

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.generated.api.GetUserLikedPhotosScreen
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

class UserLikedPhotosViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle
) : RcViewModel(app) {

    /**
     * The saved state must hold "user_id", otherwise construction throws.
     */
    val userId: UserId = savedStateHandle.get<UserId>("user_id")!!

    private val state: UserPhotosState? get() = initialLoad.valueOfInitialLoad

    // --------------------
    // Phase
    // --------------------

    val initialLoad = InitialLoad<UserPhotosState>(scope) {
        val (photos, next) = load(null)
        UserPhotosState(photos, next) {
            load(next = it)
        }
    }

    suspend fun load(next: String?): Pair<List<UserPhotosState.Photo>, String?> {
        val api = GetUserLikedPhotosScreen(api)
        val response = api.request(userId, next)
        // A response without photos yields an empty page, while its cursor is still returned.
        val photos = response.photos?.map { UserPhotosState.Photo(it.photoId, it.image, it.isMultiple) }.orEmpty()
        return Pair(photos, response.next)
    }

    // --------------------
    // Getters
    // --------------------

    val next: String?
        get() = state?.infiniteScroll?.nextKey

    /**
     * Returns an empty list when no state is loaded yet.
     */
    val photoIds: ArrayList<Int>
        get() = state?.items
            ?.map { it.photoId.convertToIntegerValue() }
            ?.let { ArrayList(it) }
            ?: ArrayList()

    // --------------------
    // Actions
    // --------------------

    fun onPhotoDeleted(photoId: PhotoId) {
        // Does nothing when no state is loaded yet.
        state?.deletePhoto(photoId)
    }

}
