/*
 * Tracks the UserLikedPhotos page for a given user id. It exposes a photos section whose at()
 * yields one SimpleSectionTracker per liked photo row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

/**
 * Private; the UserId constructor is the only entry point, so every instance carries a value
 * derived from a user id.
 */
class UserLikedPhotosPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker(Companion.pageName, value, delegate) {

    constructor(userId: UserId, delegate: Delegate) : this(
        value = valueOf(userId),
        delegate = delegate
    )

    val photos: Photos = Photos(section("photos"))

    class Photos(
        private val section: Section
    ) {
        // Each call builds a fresh tracker; at(0, photoId) logs index 0 in "photos" with that
        // photo id's value.
        fun at(position: Int, photoId: PhotoId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(photoId)
        )
    }

    companion object : PageDescription(pageName = "UserLikedPhotos")
}
