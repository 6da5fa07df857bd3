/*
 * Turns the item lists of the photo detail API into pairs of item id and image url. Only the two
 * factories can build an Item.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.ItemId
import com.calnelin.roomclip.generated.PhotoDetailFull

internal class Item private constructor(val itemId: ItemId, val url: String) {

    companion object {
        internal fun fromPhotoDetailDataItems(items: List<PhotoDetailFull.Items>): List<Item> {
            return items.map {
                // A missing medium image becomes an empty url.
                Item(it.itemId, it.imageMedium ?: "")
            }
        }

        internal fun fromPhotoDetailDataSupposedItems(
                items: List<PhotoDetailFull.SupposedItems>): List<Item> {
            return items.map {
                // Supposed items take assureImage and fall back the same way.
                Item(it.itemId, it.assureImage ?: "")
            }
        }
    }
}
