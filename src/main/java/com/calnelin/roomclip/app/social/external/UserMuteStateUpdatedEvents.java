/*
 * Singleton BroadcastEvents channel typed to s_2, exposed only as INSTANCE because the constructor
 * is private.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class UserMuteStateUpdatedEvents extends BroadcastEvents<s_2> {

    public static final UserMuteStateUpdatedEvents INSTANCE = new UserMuteStateUpdatedEvents();

    private UserMuteStateUpdatedEvents() { }
}
