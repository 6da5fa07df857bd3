package com.calnelin.roomclip.app.item.external

import com.calnelin.roomclip.common.misc.BroadcastEvents
import com.calnelin.roomclip.generated.api.ItemReviewId

/**
 * Shared broadcast channel for review "helpful" changes (review id, helpful).
 * ItemReviewHelpfulUpdatedEvents.java is its decompiled form and stays out of the build.
 */
object ItemReviewHelpfulUpdatedEvents : BroadcastEvents<Pair<ItemReviewId, Boolean>>()
