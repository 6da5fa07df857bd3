/*
 * Holds a screen's review data in Compose state: the reviews response as given, and reviewable
 * items split into reviewed and not-reviewed lists of image and id pairs, each read through a
 * getter.
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calnelin.roomclip.generated.api.GetMyItemReviewsScreen
import com.calnelin.roomclip.generated.api.ItemReviewFormItemsModal

class MyItemReviewsState(
    reviews: GetMyItemReviewsScreen.Response,
    canReviewItems: ItemReviewFormItemsModal.Response,
) {
    private val reviewsState = mutableStateOf(reviews)
    val reviews get() = reviewsState.value

    /**
     * A null reviewed list in the response stays null here rather than becoming an empty list; the
     * not-reviewed list below does the same.
     */
    private val reviewedItemsState: MutableState<List<ItemInfo>?> = mutableStateOf(
        canReviewItems.reviewdItems?.map {
            ItemInfo(
                image = it.itemImage,
                itemId = it.itemId,
            )
        }
    )
    val reviewedItems get() = reviewedItemsState.value

    private val notReviewedItemsState = mutableStateOf(
        canReviewItems.notReviewedItems?.map {
            ItemInfo(
                image = it.itemImage,
                itemId = it.itemId,
            )
        }
    )
    val notReviewedItems get() = notReviewedItemsState.value
}
