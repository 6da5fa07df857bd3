package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared broadcast channel for changes to a user's disabled comment state (user id, disabled).
 * UserDisableCommentStateUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object UserDisableCommentStateUpdatedEvents : BroadcastEvents<Pair<Int, Boolean>>()
