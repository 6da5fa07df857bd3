/*
 * Turns a user image's value into load info holding one URL built from that value.
 */
package com.calnelin.roomclip.common.apiref

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.UserImage

fun UserImage.toImageLoadInfo(): ImageLoadInfo = SingleUrlImageLoadInfo(
        "https://images.example/img_user/$value"
)
