/*
 * Declares tracking for a single shop's items page, with shop and follow buttons and one item
 * list. The page value comes from the shop owner's UserId.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId

class RCsShopItemsPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker("RCsShopItems", value, delegate) {
  /**
   * Requiring a UserId means this page tracker cannot be built without identifying whose shop is
   * shown.
   */
  constructor(
    userId: UserId,
    delegate: AbstractActionTracker.Delegate,
  ) : this(AbstractActionTracker.valueOf(userId), delegate)
  class Items(private val section: Section) {
    fun at(index: Int, itemId: ItemId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(itemId),
    )
  }
  /**
   * Both buttons are page-level views, registered during construction, before the items section.
   */
  val shopButton = view("shop_button")
  val followButton = view("follow_button")
  val items = Items(section("items"))
}
