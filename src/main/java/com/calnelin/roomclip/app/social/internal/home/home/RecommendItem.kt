/*
 * Holds one recommended item's display data, including name, price, optional point and image, link
 * URL, and extra images that each carry their own link.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.ItemId

data class RecommendItem(
    val itemId: ItemId,
    val name: String,
    val price: String,
    val point: String?,
    val image: Image?,
    val url: String,
    val images: List<SupplementaryImage>,
) {
    data class SupplementaryImage(val image: Image, val url: String)
}
