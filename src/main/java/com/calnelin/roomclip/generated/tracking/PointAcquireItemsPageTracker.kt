/*
 * Declares tracking for the page listing items that earn points, with a search button and two item
 * sections. Both sections key their rows by ItemId and build plain SimpleSectionTrackers. The page
 * value is always null.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId

class PointAcquireItemsPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker(pageName, value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  /**
   * ReviewTargetItems and PostTargetItems share the same code; the section key each is built with
   * is what keeps rows in the two lists apart.
   */
  class ReviewTargetItems(private val section: Section) {
    fun at(index: Int, itemId: ItemId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(itemId),
    )
  }
  class PostTargetItems(private val section: Section) {
    fun at(index: Int, itemId: ItemId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(itemId),
    )
  }
  /**
   * Registered before the two sections because property initializers run in declaration order.
   */
  val searchItemButton = view("search_item_button")
  val reviewTargetItems = ReviewTargetItems(section("review_target_items"))
  val postTargetItems = PostTargetItems(section("post_target_items"))
  companion object : PageDescription("PointAcquireItems")
}
