/*
 * Tracks taps on the modal shown after a photo post, exposing detail and close button views. The
 * page value is derived from the post form's tracking code.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PostPhotoForm

/**
 * Page tracker whose page value always comes from a tracking code, so the primary constructor is
 * private.
 */
class AfterPhotoPostModalPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
) : AbstractActionTracker(pageName, value, delegate) {

    val detailButton: ViewTracker = view("detail_button")
    val closeButton: ViewTracker = view("close_button")

    /**
     * Public entry point: turns the tracking code into an action-log value before it reaches the
     * private constructor.
     */
    constructor(
        afterPhotoPostModalTrackingCode: PostPhotoForm.AfterPhotoPostModalTrackingCode,
        delegate: AbstractActionTracker.Delegate
    ) : this(AbstractActionTracker.valueOf(afterPhotoPostModalTrackingCode), delegate)

    /**
     * Names the page "AfterPhotoPostModal"; the superclass call's pageName is looked up in this
     * companion's scope.
     */
    companion object : AbstractActionTracker.PageDescription("AfterPhotoPostModal")
}
