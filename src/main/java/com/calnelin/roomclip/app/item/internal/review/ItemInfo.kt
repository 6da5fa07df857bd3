/*
 * Bundles an item's image with its ItemId for listing reviewable items.
 */
package com.calnelin.roomclip.app.item.internal.review

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.ItemId

data class ItemInfo(
    val image: Image,
    val itemId: ItemId
)
