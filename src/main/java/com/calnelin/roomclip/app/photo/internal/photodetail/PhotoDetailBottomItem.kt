/*
 * Pairs an item id with the image URL shown for its tag.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.ItemId

data class PhotoDetailBottomItem(val itemId: ItemId, val imageUrl: String)
