/*
 * Singleton BroadcastEvents channel typed to s_2; with a private constructor, INSTANCE is the one
 * shared object to use for this event type.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

import xb.s_2;

public final class UserDisableCommentStateUpdatedEvents extends BroadcastEvents<s_2> {

    public static final UserDisableCommentStateUpdatedEvents INSTANCE = new UserDisableCommentStateUpdatedEvents();

    private UserDisableCommentStateUpdatedEvents() { }
}
