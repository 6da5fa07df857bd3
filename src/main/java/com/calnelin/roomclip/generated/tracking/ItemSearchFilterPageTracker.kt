/*
 * Tracks the item search filter page. It is created with a null value because the page is not tied
 * to any id or keyword. It declares three view-level trackers for the filter buttons.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog

class ItemSearchFilterPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = "ItemSearchFilter",
    value = value,
    delegate = delegate
) {
    /**
     * Only a delegate is needed; the value is fixed to null for every instance.
     */
    constructor(delegate: AbstractActionTracker.Delegate) : this(
        value = null,
        delegate = delegate
    )

    val isInStockButton = view("is_in_stock_button")

    val isFreeShippingButton = view("is_free_shipping_button")

    val prefectureButton = view("prefecture_button")

}
