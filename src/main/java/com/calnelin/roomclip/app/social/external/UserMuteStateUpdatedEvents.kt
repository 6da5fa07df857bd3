package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared broadcast channel for mute state changes (user id, muted).
 * UserMuteStateUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object UserMuteStateUpdatedEvents : BroadcastEvents<Pair<Int, Boolean>>()
