/*
 * Single shared broadcast event whose payload is an Integer; only INSTANCE can exist.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class ItemAllUntaggedEvents extends BroadcastEvents<Integer> {

    public static final ItemAllUntaggedEvents INSTANCE = new ItemAllUntaggedEvents();

    private ItemAllUntaggedEvents() {
    }
}
