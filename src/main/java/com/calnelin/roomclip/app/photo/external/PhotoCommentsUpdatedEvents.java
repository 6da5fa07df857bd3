/*
 * Declares the sole BroadcastEvents instance whose payload is a PhotoId; the private constructor
 * means every user shares INSTANCE instead of creating its own.
 */
package com.calnelin.roomclip.app.photo.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;
import com.calnelin.roomclip.generated.api.PhotoId;

public final class PhotoCommentsUpdatedEvents extends BroadcastEvents<PhotoId> {
    public static final PhotoCommentsUpdatedEvents INSTANCE = new PhotoCommentsUpdatedEvents();

    private PhotoCommentsUpdatedEvents() {
    }
}
