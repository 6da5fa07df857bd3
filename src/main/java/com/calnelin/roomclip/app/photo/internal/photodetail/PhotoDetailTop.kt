/*
 * Renders the top of a photo detail screen: the photo's image pager, with a similar-item search
 * button as its header when search state exists. Item and question marker taps first send the
 * badge tracker log. They then pass a login check before opening item detail or the comment list.
 * The search button's hint balloon starts from a stored user preference. An image tap hides it in
 * memory only, while the first button tap hides it and also stores it as off. The caller's
 * PagerState drives the pager and also decides which image the search opens with.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.photo.external.PhotoImagePager
import com.calnelin.roomclip.app.photo.external.SimilarItemSearchOpenAction
import com.calnelin.roomclip.app.photo.external.ZoomDialogFragment
import com.calnelin.roomclip.app.photo.internal.photodetail.comment.CommentListActivity
import com.calnelin.roomclip.app.photo.internal.photodetail.question.PostLogQuestionMarkerClick
import com.calnelin.roomclip.app.system.external.UserActionPreferences
import com.calnelin.roomclip.app.user.external.rememberCurrentUserIdOrNull
import com.calnelin.roomclip.utils.EventUtils
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf

@androidx.compose.runtime.Composable
internal fun PhotoDetailTop(
    state: PhotoDetailTopState,
    pagerState: PagerState,
    activity: FragmentActivity
) {
    // Without photo data nothing is drawn, so the callbacks below can use photoData directly.
    val photoData = state.photoData ?: return
    val photoId = photoData.photoId
    // The result is passed as isMyPhoto when the comment list opens.
    val isMyPhoto = photoData.takerId == rememberCurrentUserIdOrNull()
    val preferences = UserActionPreferences(activity)
    // remember reads the preference only when this composable first enters composition. After
    // that, only this variable changes.
    var showSameItemSearchBalloon by remember {
        mutableStateOf(
            preferences.get(
                preferencesKey = UserActionPreferences.Key.SAME_ITEM_SEARCH_BALLOON_STATUS,
                defaultValue = true
            )
        )
    }
    // In both marker callbacks the badge log is sent before the login check, so a tap is logged
    // even when the login dialog stops navigation.
    PhotoImagePager(
        images = photoData.images,
        pagerState = pagerState,
        onClickImage = {
            showSameItemSearchBalloon = false
            ZoomDialogFragment.open(imageInfo = it).execute(activity)
        },
        onOpenItemDetail = { index, itemMarkerId ->
            state.badgeTrackerAt(index, itemMarkerId)?.sendLog(null)
            if (EventUtils.showLoginRequestDialog(activity)) {
                // Returning from the lambda here skips navigation while the login dialog is shown.
                return@PhotoImagePager
            }
            ItemOpenActions.openItemDetail(itemMarkerId)
                .execute(
                    activity,
                    ItemReferer.photoDetailLocationMarker(photoId)
                )
        },
        onOpenQuestion = { index, questionId ->
            state.badgeTrackerAt(index, questionId)?.sendLog(null)
            if (EventUtils.showLoginRequestDialog(activity)) {
                // Same exit as above, so the question click log is posted only after the login
                // check passes.
                return@PhotoImagePager
            }
            PostLogQuestionMarkerClick.post(activity, questionId)
            CommentListActivity.open(photoId = photoId, isMyPhoto = isMyPhoto)
                .execute(activity)
        },
        addOnClickToggleButton = { showItemMarker ->
            state.toggleButtonTracker?.sendLog(showItemMarker)
        },
        header = if (state.similarItemSearchState != null) {
            {
                // The page is read at tap time. On the third image currentPage is 2, so both the
                // image and photoIndex use index 2.
                SimilarItemSearchButton(
                    showBalloon = showSameItemSearchBalloon,
                    onClick = {
                        if (showSameItemSearchBalloon) {
                            // 一度タップしたらバルーンは非表示にする
                            preferences.set(
                                preferencesKey = UserActionPreferences.Key.SAME_ITEM_SEARCH_BALLOON_STATUS,
                                value = false
                            )
                            // The stored preference is only read on first composition, so the
                            // in-memory flag must also change for the balloon to disappear right
                            // away.
                            showSameItemSearchBalloon = false
                        }
                        val selectedImageState = photoData.images[pagerState.currentPage]
                        SimilarItemSearchOpenAction.open(
                            imageLoadInfo = selectedImageState.image,
                            photoIndex = pagerState.currentPage,
                            similarItemSearchStatus = state.similarItemSearchState,
                        ).execute(activity)
                    }
                )
            }
        } else {
            // A null header leaves the pager without the search button when there is no
            // similar-item search state.
            null
        }
    )
}
