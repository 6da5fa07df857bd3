package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.common.misc.BroadcastEvents
import com.calnelin.roomclip.generated.api.UserId

/**
 * Shared broadcast channel for user block changes (user, blocked). UserBlockUpdatedEvents.java is
 * its decompiled form and stays out of the build.
 */
object UserBlockUpdatedEvents : BroadcastEvents<Pair<UserId, Boolean>>()
