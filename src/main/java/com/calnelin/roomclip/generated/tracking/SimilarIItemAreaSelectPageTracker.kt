/*
 * Tracks the area-select page for one photo, which has a single search button view; the referrer
 * is always valueOf applied to the given PhotoId.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog.Value
import com.calnelin.roomclip.generated.api.PhotoId

class SimilarIItemAreaSelectPageTracker private constructor(
    referrer : Value?,
    delegate: Delegate
) : AbstractActionTracker(pageName, referrer, delegate) {
    constructor(photoId: PhotoId, delegate: Delegate) : this (
        valueOf(photoId),
        delegate
    )

    val searchButton = view("search_button")

    /**
     * The companion gives the base constructor its pageName.
     */
    companion object :
        PageDescription("SimilarIItemAreaSelect")
}
