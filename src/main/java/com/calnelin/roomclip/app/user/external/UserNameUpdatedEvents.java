/*
 * Single shared broadcast event with a String payload; only INSTANCE can be created.
 */
package com.calnelin.roomclip.app.user.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class UserNameUpdatedEvents extends BroadcastEvents<String> {

    public static final UserNameUpdatedEvents INSTANCE = new UserNameUpdatedEvents();

    private UserNameUpdatedEvents() {
    }
}
