/*
 * Backs a photo's comment list screen: it reads the photo id and ownership flag from saved state,
 * builds the first comment page lazily through InitialLoad, and then changes one shared
 * CommentListState as comments are fetched, posted or deleted. Every fetch goes through getApi,
 * whose isLoading flag makes a second call return without requesting while one is in flight.
 * loadToEnd repeats getApi until hasNextPage is false. Posting and outside updates reload to the
 * end and then scroll the list to its end. Posting and deleting also broadcast
 * PhotoCommentsUpdatedEvents for this photo.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.calnelin.roomclip.app.photo.external.PhotoCommentsUpdatedEvents
import com.calnelin.roomclip.app.system.external.RcViewModel
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.GetPhotosComments
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PostPhotoCommentSendButton
import com.calnelin.roomclip.generated.api.PutPhotoCommentDeleteButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.UserDefault
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class CommentListViewModel(
    val app: Application,
    private val savedStateHandle: SavedStateHandle
) : RcViewModel(app) {

    /**
     * "pid" and "is_my_photo" must be present in the saved state, or the !! throws while the view
     * model is built.
     */
    val photoId: PhotoId = savedStateHandle.get<PhotoId>("pid")!!
    val isMyPhoto: Boolean = savedStateHandle.get<Boolean>("is_my_photo")!!
    val displayUserId = UserId(UserDefault.getUserId(app))
    val listState = LazyListState()
    val initialLoad: InitialLoad<CommentListState> =
        InitialLoad(scope) {
            val state = CommentListState(GetPhotosComments.Response(emptyList(), false))
            // The new state starts with no comments and no next page, and the first page is
            // fetched into it before InitialLoad receives it.
            getApi(state)
            state
        }

    /**
     * While this is true, getApi returns at once, so a loadNextPage call made during another fetch
     * does nothing.
     */
    private var isLoading = false

    private suspend fun getApi(setState: CommentListState) {
        if (isLoading) return
        isLoading = true
        try {
            setState.addComments(
                GetPhotosComments(
                    api
                ).request(
                    photoId = photoId,
                    limit = 500,
                    enduserId = UserId(UserDefault.getUserIdNum(app)!!),
                    pageAnchor = setState.lastTimeStamp
                )
            )
        } finally {
            // The flag is cleared even when the request throws; otherwise every later fetch would
            // be skipped.
            isLoading = false
        }
    }

    // Fetches pages until the state reports that no further page exists.
    private suspend fun loadToEnd(setState: CommentListState) {
        while (true) {
            if (isLoading) {
                // Lets the fetch already in flight finish before requesting the next page.
                yield()
                continue
            }
            getApi(setState)
            // The loop ends only after a fetch completes and the state reports no further page; an
            // exception from getApi also leaves the loop.
            if (!setState.hasNextPage) break
        }
    }

    fun deleteComment(state: CommentListState?, target: GetPhotosComments.Body) {
        if (state == null) return
        scope.launch {
            PutPhotoCommentDeleteButton(
                this@CommentListViewModel.api
            ).request(target.commentId)
            // The comment is removed locally only after the delete request returns, so a failed
            // request leaves it listed and posts no event.
            state.removeComment(target)
            PhotoCommentsUpdatedEvents.post(app.broadcaster, photoId)
        }
    }


    fun loadNextPage(commentListState: CommentListState) {
        scope.launch {
            getApi(commentListState)
        }
    }

    fun postComment(
        state: CommentListState?,
        entryCommentManager: EntryCommentManager
    ) {
        if (state == null) return
        scope.launch {
            try {
                entryCommentManager.isApiBusy = true
                PostPhotoCommentSendButton(this@CommentListViewModel.api).request(
                    photoId,
                    entryCommentManager.commentText(),
                    entryCommentManager.replyUserIds
                )

                // The remaining pages are fetched so the new comment is in the state before the
                // input is cleared and the list scrolls.
                loadToEnd(state)
                entryCommentManager.clear()
                listState.scrollToItem(listState.layoutInfo.totalItemsCount)
                PhotoCommentsUpdatedEvents.post(app.broadcaster, photoId)
            } finally {
                // isApiBusy is reset even when posting or reloading fails.
                entryCommentManager.isApiBusy = false
            }
        }
    }

    fun receiveCommentUpdate(state: CommentListState?) {
        scope.launch {
            if (state != null) {
                loadToEnd(state)
            }
            // The scroll to the end also runs when state is null.
            listState.scrollToItem(listState.layoutInfo.totalItemsCount)
        }
    }
}
