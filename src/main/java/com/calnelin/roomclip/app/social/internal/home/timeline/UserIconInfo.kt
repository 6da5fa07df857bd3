/*
 * Holds the details of a photo's taker, built from either of two API shapes, so the timeline code
 * reads both the same way. Only the PhotoComponent shape carries follow state, so a taker built
 * from GetTimeline has isFollowing set to null, and a missing name becomes an empty string.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.common.apiref.toImageLoadInfo
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.GetTimeline
import com.calnelin.roomclip.generated.api.PhotoComponent
import com.calnelin.roomclip.generated.api.UserId

class UserIconInfo(
        val userId: UserId,
        name: String?,
        val image: ImageLoadInfo?,
        val isShopPage: Boolean,
        val isFollowing: Boolean?
) {
    constructor(entity: PhotoComponent.TakerInfo) : this(
            entity.userId,
            entity.name,
            entity.image,
            entity.isShopPage,
            entity.isFollowing
    )

    constructor(entity: GetTimeline.TakerInfo) : this(
            entity.userId,
            entity.name,
            entity.image?.toImageLoadInfo(),
            entity.isShopPage,
            null
    )

    /**
     * The constructor accepts a null name, but the property never holds one: null becomes "".
     */
    val name = name ?: ""

    /**
     * Returns a new instance with name and follow state replaced; the user id, image and shop flag
     * carry over unchanged.
     */
    fun copy(name: String = this.name, isFollowing: Boolean? = this.isFollowing): UserIconInfo =
            UserIconInfo(userId, name, image, isShopPage, isFollowing)
}
