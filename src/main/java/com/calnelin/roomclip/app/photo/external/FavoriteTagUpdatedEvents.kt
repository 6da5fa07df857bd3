package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared channel for favorite tag updates (tag id, favorited). FavoriteTagUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object FavoriteTagUpdatedEvents : BroadcastEvents<Pair<Int, Boolean>>()
