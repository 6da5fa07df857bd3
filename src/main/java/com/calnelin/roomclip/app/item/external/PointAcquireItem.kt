/*
 * Pairs an item id with an image that may be null.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.api.ItemId

data class PointAcquireItem(val itemId: ItemId, val image: Image?)
