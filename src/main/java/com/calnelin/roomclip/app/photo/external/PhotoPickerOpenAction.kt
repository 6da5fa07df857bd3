/*
 * Gives entry points for opening the photo post screen, each delegating to
 * PhotoPostRootActivity.open and returning the OpenAction it builds.
 */
package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.app.photo.internal.post.PhotoPostRootActivity
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.generated.api.EventId
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.MonitorId
import com.calnelin.roomclip.generated.api.TagId

object PhotoPickerOpenAction {
    /**
     * Every argument is optional; all are forwarded in order to the post screen.
     */
    fun open(usedItemIds: List<TagId>? = null, eventId: EventId? = null, itemId: ItemId? = null, otherMonitorId: MonitorId? = null, monitorId: MonitorId? = null): OpenAction =
            PhotoPostRootActivity.open(usedItemIds, eventId, itemId, otherMonitorId, monitorId)


    /**
     * Calls PhotoPostRootActivity.open with no arguments, so that method's own defaults apply
     * instead of the explicit nulls that open passes on.
     */
    fun openSimple(): OpenAction = PhotoPostRootActivity.open()
}
