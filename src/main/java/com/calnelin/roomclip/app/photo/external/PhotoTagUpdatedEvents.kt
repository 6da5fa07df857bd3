package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared channel keyed by PhotoId for tag updates. PhotoTagUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object PhotoTagUpdatedEvents : BroadcastEvents<PhotoId>()
