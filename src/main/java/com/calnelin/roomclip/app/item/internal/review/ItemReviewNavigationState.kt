/*
 * Picks the review flow's start route from an optional item id: with an id it starts at the form,
 * without one at the user's reviews list. Each route supplies a fixed string through value().
 */
package com.calnelin.roomclip.app.item.internal.review

import androidx.compose.runtime.mutableStateOf
import com.calnelin.roomclip.generated.api.ItemId

class ItemReviewNavigationState(
    id: ItemId?
) {
    enum class NavRoute {
        MyItemReviews {
            override fun value() = "myItemReview"
        },
        MyItemReviewHistory {
            override fun value() = "myItemReviewHistory"
        },
        ItemReviewForm {
            override fun value() = "itemReviewForm"
        };

        abstract fun value(): String
    }

    /**
     * A null id falls back to ItemId(0), so this state is never null.
     */
    val currentItemId = mutableStateOf(id ?: ItemId(0))
    val startPage: NavRoute = if(id == null) NavRoute.MyItemReviews else NavRoute.ItemReviewForm
}
