/*
 * Tracks the photo list of one monitor, keyed by the monitor id. It has two view-level buttons and
 * a "photos" section whose rows are keyed by photo id. The page name is declared on the companion.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.PhotoId

class MonitorPhotoListPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = Companion.pageName,
    value = value,
    delegate = delegate
) {
    constructor(monitorId: MonitorId, delegate: AbstractActionTracker.Delegate) : this(
        value = valueOf(monitorId),
        delegate = delegate
    )

    /**
     * Companion.pageName feeds the superclass constructor, so the name is set before any property
     * initializer runs.
     */
    companion object : AbstractActionTracker.PageDescription("MonitorPhotoList")

    val infoButton = view("info_button")

    val shareButton = view("share_button")

    val photos = Photos(section("photos"))

    /**
     * Each at call returns a new SimpleSectionTracker with rank as the index and the photo's id as
     * the value.
     */
    class Photos internal constructor(private val section: AbstractActionTracker.Section) {
        fun at(
            rank: Int,
            photoId: PhotoId,
        ): SimpleSectionTracker = SimpleSectionTracker(
            section = section,
            index = rank,
            value = valueOf(photoId)
        )

    }

}
