/*
 * Holds the single INSTANCE of a BroadcastEvents subclass over s_2, created at class load and
 * never constructed elsewhere.
 */
package com.calnelin.roomclip.app.item.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class ItemWantUpdatedEvents extends BroadcastEvents<s_2> {

    public static final ItemWantUpdatedEvents INSTANCE = new ItemWantUpdatedEvents();

    private ItemWantUpdatedEvents() {}
}
