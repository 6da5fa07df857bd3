/*
 * Holds the read-only display fields of one shop card; only hasFollowed changes, and that takes a
 * new instance.
 */
package com.calnelin.roomclip.app.social.internal.home.shoppages

import com.calnelin.roomclip.generated.api.GetUsersShopPages
import com.calnelin.roomclip.generated.api.UserId

class ShopCardData(
    val userId: UserId,
    val name: String?,
    val subName: String,
    val image: String?,
    val photos: List<GetUsersShopPages.ShopPagesPhotos>?,
    val hasFollowed: Boolean
)
