package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.PhotoId

/** ItemAddConfirmationDialog ページ の トラッキングクラス */
@Generated
class ItemAddConfirmationDialogPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "ItemAddConfirmationDialog",
    value,
    delegate,
) {
    constructor(photoId: PhotoId, delegate: Delegate) : this(
        valueOf(photoId),
        delegate,
    )

    val dontShowAgainButton = view("dont_show_again_button")

    val setAreaButton = view("set_area_button")
}
