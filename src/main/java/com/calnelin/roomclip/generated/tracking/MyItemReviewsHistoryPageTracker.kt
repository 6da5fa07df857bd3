/*
 * Tracks the page listing the current user's own item reviews. The page value is null, so the page
 * itself carries no id. Its "reviews" section turns a rank and a review id into a
 * MyItemReviewSectionTracker for each row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemReviewId

class MyItemReviewsHistoryPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = Companion.pageName,
    value = value,
    delegate = delegate
) {
    constructor(delegate: AbstractActionTracker.Delegate) : this(
        value = null,
        delegate = delegate
    )

    companion object : AbstractActionTracker.PageDescription("MyItemReviewsHistory")

    val reviews = Reviews(section("reviews"))

    /**
     * Rows are keyed by review id rather than item id, so the same item reviewed twice yields two
     * distinct row values.
     */
    class Reviews internal constructor(private val section: AbstractActionTracker.Section) {
        // Passes the rank as the row index and the converted review id as the row value. A new
        // tracker is returned on every call.
        fun at(
            rank: Int,
            itemReviewId: ItemReviewId,
        ): MyItemReviewSectionTracker = MyItemReviewSectionTracker(
            section = section,
            rank = rank,
            value = valueOf(itemReviewId)
        )

    }

}
