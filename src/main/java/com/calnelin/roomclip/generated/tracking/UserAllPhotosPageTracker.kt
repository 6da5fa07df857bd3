/*
 * Tracks the UserAllPhotos page for a given user id. It exposes a photos section whose at() makes
 * one SimpleSectionTracker per photo row.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId

class UserAllPhotosPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate
) : AbstractActionTracker(Companion.pageName, value, delegate) {

    constructor(userId: UserId, delegate: Delegate) : this(
        value = valueOf(userId),
        delegate = delegate
    )

    /**
     * Kotlin runs this initializer after the base constructor has received the page name, value
     * and delegate.
     */
    val photos: Photos = Photos(section("photos"))

    class Photos(
        private val section: Section
    ) {
        // at(4, photoId) gives a tracker at index 4 of "photos", valued from that photo id, while
        // the page itself stays valued from the user id.
        fun at(position: Int, photoId: PhotoId): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = position,
            value = valueOf(photoId)
        )
    }

    companion object : PageDescription(pageName = "UserAllPhotos")
}
