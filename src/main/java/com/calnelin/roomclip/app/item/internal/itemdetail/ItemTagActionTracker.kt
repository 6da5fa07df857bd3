/*
 * Tracks taps on one item-tag cell, keyed by section, cell index and item id, through a single
 * view tracker named "item_tag".
 */
package com.calnelin.roomclip.app.item.internal.itemdetail

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.generated.ItemId

internal class ItemTagActionTracker(section: AbstractActionTracker.Section, cellIndex: Int, itemId: ItemId) : AbstractActionTracker(section, cellIndex, itemId) {
    val itemTag: AbstractActionTracker.ViewTracker = view("item_tag")
}
