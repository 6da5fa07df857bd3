/*
 * Exposes one shared BroadcastEvents instance typed on s_2; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.calnelin.roomclip.app.item.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class ItemReviewHelpfulUpdatedEvents extends BroadcastEvents<s_2> {

    public static final ItemReviewHelpfulUpdatedEvents INSTANCE = new ItemReviewHelpfulUpdatedEvents();

    private ItemReviewHelpfulUpdatedEvents() {}
}
