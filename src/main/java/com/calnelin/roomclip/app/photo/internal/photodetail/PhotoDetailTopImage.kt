/*
 * Shows the photo detail's image pager and wires its callbacks. Tapping an image opens a zoom
 * dialog. Tapping an item or question marker first logs a view through the state's badge trackers
 * and then, if the login check returns false, opens item detail or the comment list. Toggling the
 * location markers is logged. A balloon flag is read once from preferences and kept in remembered
 * state; the zoom handler and the similar-item search header both use it. The header exists only
 * when the state carries a search status.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.QuestionId
import com.calnelin.roomclip.utils.EventUtils

@Composable
fun PhotoDetailTopImage(
    state: PhotoDetailTopImageState,
    pagerState: PagerState,
    activity: FragmentActivity
) {
    val photoData = state.photoData
    val photoId = photoData.photoId
    val onClickEdit =
        photoData.takerId == rememberCurrentUserIdOrNull()
    val prefs = UserActionPreferences(activity)

    // With no keys, the preference is read only on the first composition; later writes elsewhere
    // are not picked up until this composable leaves and re-enters composition.
    val balloonStatus = remember {
        mutableStateOf(
            value = prefs.get(
                preferencesKey = UserActionPreferences.Key.SAME_ITEM_SEARCH_BALLOON_STATUS,
                defaultValue = true
            )
        )
    }

    // region Contents ---------------------------------------------------------------------------
    val images = photoData.images
    // region Click Listeners --------------------------------------------------------------------
    val onImageClick: (ImageLoadInfo) -> Unit = remember(activity) {
        { imageLoadInfo: ImageLoadInfo ->
            balloonStatus.value = false
            // Only the in-memory flag is cleared here and nothing is written to preferences, so a
            // fresh composition shows the balloon again while the stored value is still true.
            ZoomDialogFragment.open(imageLoadInfo).execute(activity)
        }
    }
    // Keys make the lambda rebuild when the state, activity or photo changes, so it never logs
    // against a stale section or opens another photo's referer.
    val onItemClick: (Int, ItemId) -> Unit = remember(state, activity, photoId) {
        { index: Int, itemId: ItemId ->
            state.badgeTrackerAt(index, itemId).sendLog(null)
            // The marker view is logged even when the login dialog appears; only the navigation is
            // skipped when the check returns true.
            if (!EventUtils.showLoginRequestDialog(activity)) {
                ItemOpenActions
                    .openItemDetail(itemId)
                    .execute(activity, ItemReferer.photoDetailLocationMarker(photoId))
            }
        }
    }
    // onClickEdit is a key because it is passed to the comment list and changes with the signed-in
    // user.
    val onQuestionMarkerClick: (Int, QuestionId) -> Unit = remember(state, activity, photoId, onClickEdit) {
        { index: Int, questionId: QuestionId ->
            state.badgeTrackerAt(index, questionId).sendLog(null)
            if (!EventUtils.showLoginRequestDialog(activity)) {
                PostLogQuestionMarkerClick.post(activity, questionId)

                // Opens the comment list for the whole photo, not one scoped to the tapped
                // question id.
                CommentListActivity.open(photoId, onClickEdit).execute(activity)
            }
        }
    }
    val onLocationToggle: (Boolean) -> Unit = remember(state) {
        { visible ->
            state.toggleButtonTracker.sendLog(visible)
        }
    }
    val similarItemSearchButtonContent: (@Composable () -> Unit)? =
        if (state.similarItemSearchState == null) {
            // A null header tells the pager to draw no similar-item search button.
            null
        } else {
            @Composable {
                // The page is read when the button is clicked, not when the lambda is built. On
                // page 2 it sends images[2].image with photoIndex 2.
                val onClick = remember(prefs, photoData, pagerState, state, activity) {
                    {
                        // The balloon is dismissed for good once the search has been opened
                        if (balloonStatus.value) {
                            // The preference is written before the in-memory flag so that later
                            // compositions also start with the balloon hidden, while the button
                            // re-renders without it at once.
                            prefs.set(
                                preferencesKey = UserActionPreferences.Key.SAME_ITEM_SEARCH_BALLOON_STATUS,
                                value = false
                            )
                            balloonStatus.value = false
                        }
                        SimilarItemSearchOpenAction
                            .open(
                                imageLoadInfo = photoData.images[pagerState.currentPage].image,
                                photoIndex = pagerState.currentPage,
                                similarItemSearchStatus = state.similarItemSearchState
                            )
                            .execute(activity)
                    }
                }
                SimilarItemSearchButton(
                    showBalloon = balloonStatus.value,
                    onClick = onClick
                )
            }
        }

    // Every handler above reaches the pager only through these parameters; the pager decides when
    // each one fires.
    PhotoImagePager(
        images = images,
        pagerState = pagerState,
        onClickImage = onImageClick,
        onOpenItemDetail = onItemClick,
        onOpenQuestion = onQuestionMarkerClick,
        addOnClickToggleButton = onLocationToggle,
        header = similarItemSearchButtonContent
    )
}
