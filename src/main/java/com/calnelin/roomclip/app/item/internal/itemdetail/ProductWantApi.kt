package com.calnelin.roomclip.app.item.internal.itemdetail

import android.content.Context
import com.calnelin.roomclip.app.item.external.ItemWantUpdatedEvents
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.generated.api.ItemIdOrOldProductId
import com.calnelin.roomclip.generated.api.PutWantItemButton

/**
 * Sends the want flag for one item, then posts the productId and isWanted of every item in the
 * response on the broadcaster. Listeners therefore get the state the server returned, not
 * newValue.
 */
internal suspend fun callWantApi(id: ItemIdOrOldProductId, newValue: Boolean, context: Context) {
    PutWantItemButton(context.api).request(id, newValue).items.forEach {
        ItemWantUpdatedEvents.post(context.broadcaster, it.productId to it.isWanted)
    }
}
