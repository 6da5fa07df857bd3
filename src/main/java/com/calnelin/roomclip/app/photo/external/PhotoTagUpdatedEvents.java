/*
 * Declares the single BroadcastEvents instance with a PhotoId payload; the private constructor
 * leaves INSTANCE as its only instance.
 */
package com.calnelin.roomclip.app.photo.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;
import com.calnelin.roomclip.generated.api.PhotoId;

public final class PhotoTagUpdatedEvents extends BroadcastEvents<PhotoId> {
    public static final PhotoTagUpdatedEvents INSTANCE = new PhotoTagUpdatedEvents();

    private PhotoTagUpdatedEvents() {
    }
}
