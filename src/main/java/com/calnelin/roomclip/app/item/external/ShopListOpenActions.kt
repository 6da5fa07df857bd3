/*
 * Gives other code entry points to the shop list and to one shop's items, each returning the
 * OpenAction from the matching activity's open function.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.app.item.internal.shop.RcsShopItemsActivity
import com.calnelin.roomclip.app.item.internal.shop.RcsShopsActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.UserId

internal object ShopListOpenActions {
    /** ストア一覧を開く */
    fun openShopList(): OpenAction = RcsShopsActivity.open()

    /** ストア詳細を開く */
    fun openShopDetail(shopId: UserId): OpenAction = RcsShopItemsActivity.open(shopId)
}
