package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared channel that carries no payload. ItemGuidanceClosedEvents.java is its decompiled form and stays out of the build.
 */
object ItemGuidanceClosedEvents : BroadcastEvents.Unit()
