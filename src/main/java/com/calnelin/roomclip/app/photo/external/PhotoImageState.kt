/*
 * Pairs one photo's load info with the badges drawn on it.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.common.image.ImageLoadInfo

data class PhotoImageState(
    val image: ImageLoadInfo,
    val itemBadgeStates: List<ItemBadgeState>
)
