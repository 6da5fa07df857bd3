package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Broadcast of the new name of the signed-in user. UserNameUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object UserNameUpdatedEvents : BroadcastEvents<String>()
