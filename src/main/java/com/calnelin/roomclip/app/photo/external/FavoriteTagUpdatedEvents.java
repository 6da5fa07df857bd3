/*
 * Declares the single BroadcastEvents instance typed to s_2; the private constructor keeps
 * INSTANCE the only one.
 */
package com.calnelin.roomclip.app.photo.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class FavoriteTagUpdatedEvents extends BroadcastEvents<s_2> {
    public static final FavoriteTagUpdatedEvents INSTANCE = new FavoriteTagUpdatedEvents();

    private FavoriteTagUpdatedEvents() {
    }
}
