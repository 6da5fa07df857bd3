/*
 * Declares tracking for the shops listing page, which has a section of shops and a section of
 * items. Shop rows get a custom nested tracker exposing two buttons, while item rows use the plain
 * SimpleSectionTracker. The page value is always null.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId

class RCsShopsPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker("RCsShops", value, delegate) {
  constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)
  /**
   * Declared inside this page tracker because its row layout, shop and see-more buttons, is
   * specific to this page. It subclasses AbstractActionTracker directly through the section-row
   * constructor.
   */
  class ShopsSectionTracker(
    section: Section,
    index: Int,
    value: Value?,
  ) : AbstractActionTracker(section, index, value) {
    val shopButton: ViewTracker = view("shop_button")
    val seeMoreButton: ViewTracker = view("see_more_button")
  }
  /**
   * Shop rows are keyed by the shop's UserId; each call builds a fresh ShopsSectionTracker.
   */
  class Shops(private val section: Section) {
    fun at(index: Int, userId: UserId) = ShopsSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(userId),
    )
  }
  class Items(private val section: Section) {
    fun at(index: Int, itemId: ItemId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(itemId),
    )
  }
  /**
   * Registration follows declaration order, shops before items.
   */
  val shops = Shops(section("shops"))
  val items = Items(section("items"))
}
