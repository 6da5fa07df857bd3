package com.calnelin.roomclip.app.photo.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Shared channel whose payload is a plain Int photo id rather than a PhotoId. PhotoDeletedEvents.java is its decompiled form and stays out of the build.
 */
object PhotoDeletedEvents : BroadcastEvents<Int>()
