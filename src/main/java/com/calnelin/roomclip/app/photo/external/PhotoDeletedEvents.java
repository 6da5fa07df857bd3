/*
 * Declares the sole BroadcastEvents instance carrying an Integer payload, reachable only through
 * the INSTANCE field.
 */
package com.calnelin.roomclip.app.photo.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class PhotoDeletedEvents extends BroadcastEvents<Integer> {
    public static final PhotoDeletedEvents INSTANCE = new PhotoDeletedEvents();

    private PhotoDeletedEvents() {
    }
}
