package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.PhotoId

/** EventDetail ページ の トラッキングクラス */
@Generated
class EventDetailPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "EventDetail",
    value,
    delegate,
) {
    constructor(eventId: EventId, delegate: Delegate) : this(
        valueOf(eventId),
        delegate,
    )

    val shareButton = view("share_button")

    val upperPhotoListButton = view("upper_photo_list_button")

    val lowerPhotoListButton = view("lower_photo_list_button")

    val upperPhotoPostButton = view("upper_photo_post_button")

    val sponsorButton = view("sponsor_button")

    val awardButton = view("award_button")

    val postButton = view("post_button")

    val awards = Awards(section("awards"))

    val photos = Photos(section("photos"))

    class Awards(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = AwardsSectionTracker(
            section,
            index,
            valueOf(photoId),
        )
    }

    class AwardsSectionTracker(
        section: Section,
        index: Int,
        value: ActionLog.Value?,
    ) : AbstractActionTracker(
        section,
        index,
        value,
    ) {
        val sectionItem = view("section_item")

        val userButton = view("user_button")
    }

    class Photos(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = SimpleSectionTracker(
            section,
            index,
            valueOf(photoId),
        )
    }
}
