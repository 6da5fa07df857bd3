/*
 * Holds displayed and undisplayed shops. cast returns empty lists for any other Serializable
 * instead of throwing.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import java.io.Serializable

class ShopList(
    val displayedShops: List<ShopEntity>,
    val undisplayedShops: List<ShopEntity>
) : Serializable {

    companion object {

        fun cast(list: Serializable): ShopList = (list as? ShopList) ?: ShopList(emptyList(), emptyList())
    }
}
