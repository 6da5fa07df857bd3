/*
 * Singleton BroadcastEvents channel typed to s_2; its private constructor leaves INSTANCE as the
 * sole instance.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class PhotoLikeUpdatedEvents extends BroadcastEvents<s_2> {

    public static final PhotoLikeUpdatedEvents INSTANCE = new PhotoLikeUpdatedEvents();

    private PhotoLikeUpdatedEvents() { }
}
