package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.misc.BroadcastEvents
import com.calnelin.roomclip.generated.api.PhotoId

/**
 * Shared broadcast channel carrying the id of a photo whose tagged items changed.
 * PhotoItemsUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object PhotoItemsUpdatedEvents : BroadcastEvents<PhotoId>()
