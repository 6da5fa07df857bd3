/*
 * Singleton BroadcastEvents channel typed to s_2; the private constructor makes INSTANCE its only
 * instance.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class UserFollowUpdatedEvents extends BroadcastEvents<s_2> {

    public static final UserFollowUpdatedEvents INSTANCE = new UserFollowUpdatedEvents();

    private UserFollowUpdatedEvents() { }
}
