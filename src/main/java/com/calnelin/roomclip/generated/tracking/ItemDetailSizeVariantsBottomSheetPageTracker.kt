/*
 * Tracks actions on a size-variants bottom sheet shown for a single item. The page is registered
 * under a fixed name, with the item's id as its value. Its one "size_variants" section hands out a
 * tracker for each row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId

class ItemDetailSizeVariantsBottomSheetPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = "ItemDetailSizeVariantsBottomSheet",
    value = value,
    delegate = delegate
) {
    /**
     * The private constructor also accepts a null value. This public one always supplies the item
     * id.
     */
    constructor(itemId: ItemId, delegate: AbstractActionTracker.Delegate) : this(
        value = valueOf(itemId),
        delegate = delegate
    )

    val sizeVariants = SizeVariants(section("size_variants"))

    class SizeVariants internal constructor(private val section: AbstractActionTracker.Section) {
        // Each call builds a new SimpleSectionTracker: rank becomes the section index, and the
        // row's own item id becomes the value.
        fun at(
            rank: Int,
            itemId: ItemId,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOf(itemId)
        )

    }
}
