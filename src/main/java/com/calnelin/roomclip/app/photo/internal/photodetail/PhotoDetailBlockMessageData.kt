/*
 * Holds the poster fields that the header binding needs, built from the API's taker info plus a
 * separately supplied posting time.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.common.apiref.DateStr
import com.calnelin.roomclip.generated.api.PhotoDetailFull.TakerInfo
import com.calnelin.roomclip.generated.api.UserId
import com.calnelin.roomclip.generated.api.UserImage

data class PhotoDetailBlockMessageData(
    val userId: UserId,
    val name: String,
    val image: UserImage?,
    val isShopPage: Boolean,
    val postedTime: DateStr,
) {
    companion object {
        fun create(takerInfo: TakerInfo, postedTime: DateStr): PhotoDetailBlockMessageData {
            // A missing name becomes an empty string, so the header text is never null; the other
            // fields are passed through unchanged.
            return PhotoDetailBlockMessageData(
                userId = takerInfo.userId,
                name = takerInfo.name ?: "",
                image = takerInfo.image,
                isShopPage = takerInfo.isShopPage,
                postedTime = postedTime,
            )
        }
    }
}
