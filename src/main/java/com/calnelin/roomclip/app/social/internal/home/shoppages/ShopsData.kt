/*
 * Wraps one page of the shop pages response as cards in response order, with next as the page key;
 * a null next marks the final page.
 */
package com.calnelin.roomclip.app.social.internal.home.shoppages

import com.calnelin.roomclip.common.design.loading.Page
import com.calnelin.roomclip.generated.api.GetUsersShopPages

class ShopsData(responseData: List<GetUsersShopPages.Body>, override val next: String?) : Page<String> {

    val shopList: MutableList<ShopCardData>  = mutableListOf()

    init {
        responseData.forEach { shopList.add(ShopCardData(it.userId, it.name, it.subName, it.image, it.photos, it.hasFollowed)) }
    }
}
