/*
 * Builds the reviews section of the item detail grid. It adds a full-width expandable header
 * showing the review count. Only while the section is expanded, it also adds one full-width row
 * per loaded review, then a "see more" row when the total count exceeds the loaded reviews. The
 * public extension wires the actions to the activity: a background report request, and login-gated
 * opening of the user page and photo detail. It then delegates to a private overload that lays out
 * the rows, where row callbacks send a tracker log before running the action.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.failsafe.backgroundScope
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.ItemDetailSeeMoreBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.PutItemReviewReportButton
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.utils.EventUtils

import kotlinx.coroutines.launch

fun LazyGridScope.itemDetailReviews(
    activity: ItemDetailActivity,
    reviewComponentStates: List<ReviewItemComponentState>,
    itemId: ItemId,
    reviewCount: Int,
    isOpenReviews: Boolean,
    onClickHeader: (Boolean) -> Unit
) {
    itemDetailReviews(
        itemId = itemId,
        reviewComponentStates = reviewComponentStates,
        reviewCount = reviewCount,
        isOpenReviews = isOpenReviews,
        activity = activity,
        onClickHeader = onClickHeader,
        onPostReport = { itemReviewId ->
            backgroundScope.launch {
                // The request runs on backgroundScope and its Job is discarded, so the click
                // returns without waiting for the result.
                PutItemReviewReportButton(activity.api).request(itemReviewId)
            }
        },
        onOpenUserPage = { userId ->
            if (!EventUtils.showLoginRequestDialog(activity)) {
                // Navigation happens only when showLoginRequestDialog returns false; a true result
                // ends the click here.
                MyPageActivity.open(userId).execute(activity)
            }
        },
        onOpenPhotoDetail = { photoId ->
            if (!EventUtils.showLoginRequestDialog(activity)) {
                PhotoDetailOpenAction.single(photoId).execute(activity)
            }
        }
    )
}

private fun LazyGridScope.itemDetailReviews(
    itemId: ItemId,
    reviewComponentStates: List<ReviewItemComponentState>,
    reviewCount: Int,
    isOpenReviews: Boolean,
    activity: ItemDetailActivity,
    onClickHeader: (Boolean) -> Unit,
    onPostReport: (ItemReviewId) -> Unit,
    onOpenUserPage: (UserId) -> Unit,
    onOpenPhotoDetail: (PhotoId) -> Unit
) {
    // レビュー
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Expansion state belongs to the caller: the header only reports clicks through
        // onClickHeader, and rows appear only once the caller passes a new isOpenReviews.
        ItemDetailExpandableHeader(
            stringResource(R.string.ITEM_RETAIL_REVIEW_TITILE, reviewCount),
            isOpenReviews,
            onClickHeader
        )
    }
    if (isOpenReviews) {
        itemsIndexed(
            reviewComponentStates,
            span = { _, _ -> GridItemSpan(maxLineSpan) }
        ) { index, reviewComponentState ->
            val tracker =
                activity.pageActionTracker.reviews.at(index, reviewComponentState.reviewId)
            ReviewItemComponent(
                Modifier.padding(
                    start = 16.dp, end = 16.dp,
                    bottom = 16.dp
                ),
                reviewComponentState,
                { reviewId ->
                    tracker.reportButton.sendLog(null)
                    onPostReport(reviewId)
                },
                { userId -> onOpenUserPage(userId) },
                { photoId ->
                    tracker.photoButton.sendLog(null)
                    onOpenPhotoDetail(photoId)
                }
            )
        }
        // 一覧表示
        if (reviewCount > reviewComponentStates.size) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The string is resolved here because stringResource must be called during
                // composition, not inside the click lambda.
                val stringText = stringResource(R.string.ITEM_DETAIL_REVIEW_SEE_MODE, reviewCount)
                val onClick = {
                    if (!EventUtils.showLoginRequestDialog(activity)) {
                        ItemReviewsActivity.open(itemId).execute(activity)
                    }
                }
                // The update block sets the title and the login-gated click handler on the
                // inflated binding.
                DataBindingView(
                    inflate = ItemDetailSeeMoreBinding::inflate,
                    update = { val binding = this
                        binding.setTitle(stringText)
                        binding.setOnClick { onClick() }
                    }
                )
            }
        }
    }
}
