package com.calnelin.roomclip.app.user.external

import com.calnelin.roomclip.common.misc.BroadcastEvents

/**
 * Broadcast of the id of an item that was untagged from all photos. ItemAllUntaggedEvents.java is its decompiled form and stays out of the build.
 */
object ItemAllUntaggedEvents : BroadcastEvents<Int>()
