/*
 * Declares the analytics tracker for the user's item-reviews page. The page tracker owns named
 * sections, and callers reach a per-row review tracker through reviews.at.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemReviewId

class MyItemReviewsPageTracker private constructor(value: ActionLog.Value?, delegate: Delegate) : AbstractActionTracker(pageName, value, delegate) {
    private val reviewsSeeMoreButton = view("reviews_see_more_button")

    class NotYetReviewItems internal constructor(private val section: Section) {
    }

    class Reviews internal constructor(private val section: Section) {
        /**
         * Builds a new row tracker on each call from the shared reviews section, the row position
         * and a value derived from the review id.
         */
        fun at(index: Int, itemReviewId: ItemReviewId) = MyItemReviewSectionTracker(section, index, valueOf(itemReviewId))
    }

    val reviews = Reviews(section("reviews"))
    private val notYetReviewItems = NotYetReviewItems(section("not_yet_review_items"))

    companion object : PageDescription("MyItemReviews")

    constructor(delegate: Delegate) : this(null, delegate)
}
