package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemReviewId

// This file is generated. Do not edit manually.

class ItemDetailReviewsPageTracker : AbstractActionTracker {
  private constructor(contentId: Value?, delegate: Delegate) :
    super(Companion.pageName, contentId,
        delegate)

  constructor(itemId: ItemId, delegate: Delegate) :
    this(contentId = AbstractActionTracker.valueOf(itemId), delegate = delegate)

  // Root sections
  val reviews: Reviews = Reviews(section("reviews"))

  // Page Name
  companion object : PageDescription("ItemDetailReviews")

  class Reviews(private val section: Section) {
    fun at(index: Int, itemReviewId: ItemReviewId): ItemDetailReviewSectionTracker =
      ItemDetailReviewSectionTracker(section, index, AbstractActionTracker.valueOf(itemReviewId))
  }
}
