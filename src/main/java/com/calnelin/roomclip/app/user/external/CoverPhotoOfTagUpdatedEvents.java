/*
 * Single shared broadcast event with no payload; the private constructor makes INSTANCE the only
 * one.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class CoverPhotoOfTagUpdatedEvents extends BroadcastEvents.Unit {

    public static final CoverPhotoOfTagUpdatedEvents INSTANCE = new CoverPhotoOfTagUpdatedEvents();

    private CoverPhotoOfTagUpdatedEvents() {
    }
}
