/*
 * Singleton BroadcastEvents channel typed to s_2, reached only through INSTANCE since the
 * constructor is private.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class UserBlockUpdatedEvents extends BroadcastEvents<s_2> {

    public static final UserBlockUpdatedEvents INSTANCE = new UserBlockUpdatedEvents();

    private UserBlockUpdatedEvents() { }
}
