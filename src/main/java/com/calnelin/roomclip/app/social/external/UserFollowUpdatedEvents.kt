package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared broadcast channel for follow state changes (user id, following).
 * UserFollowUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object UserFollowUpdatedEvents : BroadcastEvents<Pair<Int, Boolean>>()
