/*
 * Singleton BroadcastEvents channel carrying Integer payloads; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.calnelin.roomclip.app.social.external;

import com.calnelin.roomclip.common.misc.BroadcastEvents;

public final class NewsScoreUpdatedEvents extends BroadcastEvents<Integer> {

    public static final NewsScoreUpdatedEvents INSTANCE = new NewsScoreUpdatedEvents();

    private NewsScoreUpdatedEvents() { }
}
