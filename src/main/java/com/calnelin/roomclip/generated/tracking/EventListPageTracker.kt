package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.EventId

/** EventList ページ の トラッキングクラス */
@Generated
class EventListPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "EventList",
    value,
    delegate,
) {
    constructor(delegate: Delegate) : this(null, delegate)

    val events = Events(section("events"))

    class Events(private val section: Section) {
        fun at(index: Int, eventId: EventId) = SimpleSectionTracker(
            section,
            index,
            valueOf(eventId),
        )
    }
}
