/*
 * Turns an item image into load info offering only its 640 URL for any requested dp, or null
 * without one.
 */
package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.ItemImage

fun ItemImage.toImage(): ImageLoadInfo? =
    if (image640 != null) {
        object : ImageLoadInfo {
            override fun urls(dp: Int): Iterable<String> = listOf(image640)
        }
    } else {
        null
    }
