/*
 * Converts an ItemId into an ItemIdOrOldProductId carrying the same internal value.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId

fun ItemId.toItemIdOrOldProductId(): ItemIdOrOldProductId = ItemIdOrOldProductId(internal)
