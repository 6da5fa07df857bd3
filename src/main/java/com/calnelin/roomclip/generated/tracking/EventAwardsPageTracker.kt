package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.PhotoId

/** EventAwards ページ の トラッキングクラス */
@Generated
class EventAwardsPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "EventAwards",
    value,
    delegate,
) {
    constructor(delegate: Delegate) : this(null, delegate)

    val events = Events(section("events"))

    val awards = Awards(section("awards"))

    class Events(private val section: Section) {
        fun at(index: Int, eventId: EventId) = EventsSectionTracker(
            section,
            index,
            valueOf(eventId),
        )
    }

    class EventsSectionTracker(
        section: Section,
        index: Int,
        value: ActionLog.Value?,
    ) : AbstractActionTracker(
        section,
        index,
        value,
    ) {
        val sectionItem = view("section_item")
    }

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
}
