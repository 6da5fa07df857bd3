package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.AspItemId

/** ItemAddInfoDialog ページ の トラッキングクラス */
@Generated
class ItemAddInfoDialogPageTracker private constructor(
    value: ActionLog.Value?,
    delegate: Delegate,
) : AbstractActionTracker(
    "ItemAddInfoDialog",
    value,
    delegate,
) {
    constructor(aspItemId: AspItemId, delegate: Delegate) : this(
        valueOf(aspItemId),
        delegate,
    )

    val addRemoveButton = view("add_remove_button")
}
