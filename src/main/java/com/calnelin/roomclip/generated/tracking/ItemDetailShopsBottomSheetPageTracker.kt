package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId

// This file is generated. Do not edit manually.

class ItemDetailShopsBottomSheetPageTracker : AbstractActionTracker {
  private constructor(contentId: Value?, delegate: Delegate) :
    super("ItemDetailShopsBottomSheet", contentId, delegate)

  constructor(itemId: ItemId, delegate: Delegate) :
    this(contentId = AbstractActionTracker.valueOf(itemId), delegate = delegate)

  // Root sections
  val rcsShops: RcsShops = RcsShops(section("rcs_shops"))
  val otherShops: OtherShops = OtherShops(section("other_shops"))

  class OtherShops(private val section: Section) {
    fun at(index: Int, itemId: ItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
  }

  class RcsShops(private val section: Section) {
    fun at(index: Int, itemId: ItemId): SimpleSectionTracker =
      SimpleSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
  }
}
