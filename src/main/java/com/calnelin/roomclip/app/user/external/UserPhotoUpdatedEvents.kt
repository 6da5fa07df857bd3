package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Broadcast of a profile photo change: (photo removed, succeeded). UserPhotoUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object UserPhotoUpdatedEvents : BroadcastEvents<Pair<Boolean, Boolean>>()
