/*
 * Builds the review list for the item detail reviews page from a screen response and keeps it in
 * Compose state. Each review's helpful toggle first sends a tracking log and then calls the
 * caller's update callback.
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import com.calnelin.roomclip.generated.api.GetItemReviewsScreen
import com.calnelin.roomclip.generated.api.ItemReviewId
import com.calnelin.roomclip.generated.tracking.ItemDetailReviewsPageTracker

class ItemDetailReviewsState(
    reviews: GetItemReviewsScreen.Response,
    onUpdateHelpful: suspend (ItemReviewId, Boolean) -> Unit,
    canMarkHelpful: Boolean,
    scope: CoroutineScope,
    val tracker: ItemDetailReviewsPageTracker,
) {
    /**
     * A null reviews field gives a null list rather than an empty one, and missing photos become
     * an empty list. Each item's index is its position in the response and keys its tracker entry,
     * so the third review logs at(2, id). The log is sent before the suspend update runs.
     */
    private val reviewsState: MutableState<List<ReviewItemComponentState>?> =
        mutableStateOf(
            reviews.reviews?.mapIndexed { index, review ->
                ReviewItemComponentState(
                    index = index,
                    reviewId = review.reviewId,
                    userInfo = review.reviewUser?.let { UserInfo(it.userName, it.userId, it.userIcon) },
                    rating = review.rating,
                    helpfulCount = review.helpfulCount,
                    title = review.title,
                    content = review.content,
                    photos = review.photos?.map { PhotoInfo(it.photoId, it.image) } ?: emptyList(),
                    wasHelpful = review.wasHelpful,
                    isRegisteredUser = canMarkHelpful,
                    scope = scope,
                    onUpdateHelpful = { id, helpful ->
                        tracker.reviews.at(index, id).helpfulButton.sendLog(helpful)
                        onUpdateHelpful(id, helpful)
                    },
                )
            },
        )

    /**
     * Read-only view, read through the state's value.
     */
    val reviews: List<ReviewItemComponentState>?
        get() = reviewsState.value
}
