/*
 * Provides one shared BroadcastEvents instance parameterized by PhotoId, reachable only through
 * INSTANCE because the constructor is private.
 */
package com.calnelin.roomclip.app.item.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;
import com.calnelin.roomclip.generated.api.PhotoId;

public final class PhotoItemsUpdatedEvents extends BroadcastEvents<PhotoId> {

    public static final PhotoItemsUpdatedEvents INSTANCE = new PhotoItemsUpdatedEvents();

    private PhotoItemsUpdatedEvents() {}
}
