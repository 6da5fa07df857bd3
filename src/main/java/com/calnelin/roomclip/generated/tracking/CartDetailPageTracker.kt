/*
 * Page tracker for the cart detail screen, with a page-level purchase button view and an items
 * section. The section's at returns a row tracker tagged with the row index and item id. Each row
 * tracker exposes views for the item, for changing its quantity and for removing it.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId

class CartDetailPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker("CartDetail", value, delegate) {

    val purchaseButton: ViewTracker = view("purchase_button")

    /**
     * No page value is logged here, so null goes to the private constructor.
     */
    constructor(delegate: AbstractActionTracker.Delegate) : this(null, delegate)

    val items = Items(section("items"))

    class Items(private val section: AbstractActionTracker.Section) {
        fun at(index: Int, itemId: ItemId): ItemsSectionTracker =
            ItemsSectionTracker(section, index, AbstractActionTracker.valueOf(itemId))
    }

    class ItemsSectionTracker(
        section: AbstractActionTracker.Section,
        index: Int,
        value: ActionLog.Value?
    ) : AbstractActionTracker(section, index, value) {

        val itemButton: ViewTracker = view("item_button")
        val changeQuantityButton: ViewTracker = view("change_quantity_button")
        val removeButton: ViewTracker = view("remove_button")
    }
}
