/*
 * Tracks the WantItems page for a user id. It has an item search button and two item lists, rcs
 * items and affiliate items, and each list hands out SimpleSectionTracker rows.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.UserId

/**
 * The page name is a literal and there is no companion object, so the name cannot be reached as
 * pageName from outside.
 */
class WantItemsPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker("WantItems", value, delegate) {

    constructor(userId: UserId, delegate: Delegate) : this(
        value = valueOf(userId),
        delegate = delegate
    )

    val itemSearchButton: ViewTracker = view("item_search_button")

    val rcsItems: RcsItems = RcsItems(section("rcs_items"))

    val affiliateItems: AffiliateItems = AffiliateItems(section("affiliate_items"))

    class RcsItems(
        private val section: Section
    ) {
        // Both sections build the same row type and differ only in section name, so rcsItems.at(1,
        // id) and affiliateItems.at(1, id) both log index 1, but under different sections.
        fun at(position: Int, itemId: ItemId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(itemId)
        )
    }

    class AffiliateItems(
        private val section: Section
    ) {
        fun at(position: Int, itemId: ItemId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(itemId)
        )
    }
}
