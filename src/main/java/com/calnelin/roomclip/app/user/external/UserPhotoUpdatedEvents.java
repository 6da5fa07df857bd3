/*
 * Single shared broadcast event carrying a Pair payload; its private constructor keeps INSTANCE
 * unique.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import stdlib.Pair;

public final class UserPhotoUpdatedEvents extends BroadcastEvents<Pair> {

    public static final UserPhotoUpdatedEvents INSTANCE = new UserPhotoUpdatedEvents();

    private UserPhotoUpdatedEvents() {
    }
}
