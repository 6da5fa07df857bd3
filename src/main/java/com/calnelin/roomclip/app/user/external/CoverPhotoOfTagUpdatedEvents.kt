package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Signal-only broadcast sent after the cover photo of a place tag changes. CoverPhotoOfTagUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object CoverPhotoOfTagUpdatedEvents : BroadcastEvents.Unit()
