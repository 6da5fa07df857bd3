package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.PhotoId

/** EventPhotos ページ の トラッキングクラス */
@Generated
class EventPhotosPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "EventPhotos",
    value,
    delegate,
) {
    constructor(eventId: EventId, delegate: Delegate) : this(
        valueOf(eventId),
        delegate,
    )

    val postButton = view("post_button")

    val photos = Photos(section("photos"))

    class Photos(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = SimpleSectionTracker(
            section,
            index,
            valueOf(photoId),
        )
    }
}
