/*
 * Declares tracking for the page listing one selection's items. The page value is derived from the
 * RCsSelectionId passed in, and rows are keyed by ItemId.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.RCsSelectionId

class RCsSelectionItemsPageTracker private constructor(
  value: Value?,
  delegate: AbstractActionTracker.Delegate,
) : AbstractActionTracker("RCsSelectionItems", value, delegate) {
  /**
   * The only public constructor requires the selection ID, so every tracker of this page carries
   * it as its page value.
   */
  constructor(
    rCsSelectionId: RCsSelectionId,
    delegate: AbstractActionTracker.Delegate,
  ) : this(AbstractActionTracker.valueOf(rCsSelectionId), delegate)
  /**
   * Builds a new SimpleSectionTracker per call; the page value set above is not passed into it.
   */
  class Items(private val section: Section) {
    fun at(index: Int, itemId: ItemId) = SimpleSectionTracker(
      section = section,
      index = index,
      value = AbstractActionTracker.valueOf(itemId),
    )
  }
  val items = Items(section("items"))
}
