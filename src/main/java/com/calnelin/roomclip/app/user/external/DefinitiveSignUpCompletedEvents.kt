package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Signal-only broadcast sent once definitive sign-up completes. DefinitiveSignUpCompletedEvents.java is its decompiled form and stays out of the build.
 */
object DefinitiveSignUpCompletedEvents : BroadcastEvents.Unit()
