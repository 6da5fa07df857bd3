package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PhotoId

/** HomeItemTagged ページ の トラッキングクラス */
@Generated
class HomeItemTaggedPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    Companion.pageName,
    value,
    delegate,
) {
    companion object : PageDescription("HomeItemTagged")

    constructor(delegate: Delegate) : this(null, delegate)

    val photos = Photos(section("photos"))

    class Photos(private val section: Section) {
        fun at(index: Int, photoId: PhotoId) = TimelinePhotoSectionTracker(
            section,
            index,
            valueOf(photoId),
        )
    }
}
