/*
 * Holds one page of timeline items together with the cursor for the following page, exposing the
 * cursor through Page.getNext.
 */
package com.calnelin.roomclip.app.social.internal.home.timeline;

import com.calnelin.roomclip.common.design.loading.Page;

import java.util.List;

public final class TimelineResult<T> implements Page<T> {

    private final List<TimelineItemInfo> items;
    private final T next;

    public TimelineResult(List<? extends TimelineItemInfo> items, T next) {
        // The cast lets a list of any TimelineItemInfo subtype be stored without copying, and
        // getItems returns that same list object.
        this.items = (List<TimelineItemInfo>) items;
        this.next = next;
    }

    public final List<TimelineItemInfo> getItems() {
        return this.items;
    }

    @Override
    public T getNext() {
        return this.next;
    }
}
