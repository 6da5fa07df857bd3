package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared broadcast channel for news score updates. NewsScoreUpdatedEvents.java is its decompiled
 * form and stays out of the build.
 */
object NewsScoreUpdatedEvents : BroadcastEvents<Int>()
