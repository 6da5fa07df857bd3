/*
 * Tracks the message page tied to one item, keyed by that item's id. It has view-level trackers
 * only, one of which is private.
 */
package com.calnelin.roomclip.generated.tracking

import com.calnelin.roomclip.common.tracking.firebase.AbstractActionTracker
import com.calnelin.roomclip.common.tracking.firebase.ActionLog
import com.calnelin.roomclip.generated.api.ItemId

class MessagePageTracker private constructor(
    value: ActionLog.Value?,
    delegate: AbstractActionTracker.Delegate
): AbstractActionTracker(
    pageName = "Message",
    value = value,
    delegate = delegate
) {
    /**
     * Item id is the only key, so two message pages for the same item are built with the same
     * value.
     */
    constructor(itemId: ItemId, delegate: AbstractActionTracker.Delegate) : this(
        value = valueOf(itemId),
        delegate = delegate
    )

    val messageSendButton = view("message_send_button")

    private val imageSelectButton = view("image_select_button")

    val resendableMessageButton = view("resendable_message_button")

    val imagePreviewButton = view("image_preview_button")

}
