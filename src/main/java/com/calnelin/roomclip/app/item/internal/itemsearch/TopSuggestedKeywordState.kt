/*
 * Holds a suggested keyword together with the load info for its image.
 */
package com.calnelin.roomclip.app.item.internal.itemsearch

import com.calnelin.roomclip.common.image.ImageLoadInfo

data class TopSuggestedKeywordState(
    val image: ImageLoadInfo,
    val keyword: String,
)
