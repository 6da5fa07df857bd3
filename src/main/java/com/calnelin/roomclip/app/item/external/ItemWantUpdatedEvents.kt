package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.misc.BroadcastEvents
import com.calnelin.roomclip.generated.api.ItemId

/**
 * Shared broadcast channel for want changes (item id, wanted). ItemWantUpdatedEvents.java is its
 * decompiled form and stays out of the build.
 */
object ItemWantUpdatedEvents : BroadcastEvents<Pair<ItemId, Boolean>>()
