package com.calnelin.roomclip.app.social.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared broadcast channel for photo like changes (photo id, liked). PhotoLikeUpdatedEvents.java
 * is its decompiled form and stays out of the build.
 */
object PhotoLikeUpdatedEvents : BroadcastEvents<Pair<Int, Boolean>>()
