/*
 * A suggested user shown on the home timeline, built from the generated timeline response.
 */
package com.calnelin.roomclip.app.social.internal.home.usersuggest

import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.GetTimelineScreen
import com.calnelin.roomclip.generated.UserId
import com.calnelin.roomclip.generated.UserImage

data class RecommendedUser(
    val userId: UserId,
    val hasFollowed: Boolean,
    val name: String,
    val image: UserImage?,
    val photos: List<ImageLoadInfo>
) {
    /**
     * Converts one response entry, turning a null name into an empty string and keeping only each
     * photo's photoImage.
     */
    constructor(user: GetTimelineScreen.RecommendedUsers) : this(
        user.userId,
        user.hasFollowed,
        user.name ?: "",
        user.image,
        user.photos.map { it.photoImage }
    )
}
