/*
 * Holds a review history response plus the reviewable-items modal's two lists, each reduced to
 * image and id pairs, as Compose state. A list the modal returns as null stays null rather than
 * becoming empty.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.generated.api.GetMyItemReviewsHistoryScreen
import com.calnelin.roomclip.generated.api.ItemReviewFormItemsModal

class MyItemReviewHistoryState(
    reviews: GetMyItemReviewsHistoryScreen.Response,
    canReviewItems: ItemReviewFormItemsModal.Response
) {
    private val reviewsState = mutableStateOf(reviews)
    val reviews: GetMyItemReviewsHistoryScreen.Response
        get() = reviewsState.value
    
    private val reviewedItemsState = mutableStateOf(canReviewItems.reviewdItems?.map { ItemInfo(image = it.itemImage, itemId = it.itemId)})
    val reviewedItems: List<ItemInfo>?
        get() = reviewedItemsState.value

    private val notReviewedItemsState = mutableStateOf(canReviewItems.notReviewedItems?.map { ItemInfo(image = it.itemImage, itemId = it.itemId)})
    val notReviewedItems: List<ItemInfo>?
        get() = notReviewedItemsState.value
}
