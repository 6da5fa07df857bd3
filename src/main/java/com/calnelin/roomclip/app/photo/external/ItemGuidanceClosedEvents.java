/*
 * Declares one BroadcastEvents.Unit singleton, INSTANCE; its private constructor stops any other
 * instance being created outside the class.
 */
package com.calnelin.roomclip.app.photo.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class ItemGuidanceClosedEvents extends BroadcastEvents.Unit {
    public static final ItemGuidanceClosedEvents INSTANCE = new ItemGuidanceClosedEvents();

    private ItemGuidanceClosedEvents() {
    }
}
