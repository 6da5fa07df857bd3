package com.calnelin.roomclip.app.social.internal.home.timeline

import com.calnelin.roomclip.common.image.ImageLoader
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

/**
 * Data for a card list of users.
 */
data class GridUserListData(
    /**
     * List data.
     */
    val userList: List<User>,

    /**
     * Key of the next data.
     */
    val next: String?
) {
    /** Card data for a user. */
    data class User(
        /** User id. */
        val userId: UserId,
        /** Name. */
        val userName: String,
        /** Image loader. */
        val userImageLoader: ImageLoader?,
        /** True if the user has been followed. */
        val hasFollowed: Boolean,
        /** Photo data. */
        val photo: Photo
    )

    /** Card data for a user photo. */
    data class Photo(
        /** Photo id. */
        val photoId: PhotoId,
        /** Image loader. */
        val imageLoader: ImageLoader?,
        /** True if the photo has been liked. */
        val hasLiked: Boolean
    )
}
