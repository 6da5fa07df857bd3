/*
 * Serializable bundle of the tag, event, item and monitor identifiers passed when navigating to
 * the photo post picker. Each field is set once in the constructor and read only through its
 * getter.
 */
package com.calnelin.roomclip.app.photo.internal.post;

import com.calnelin.roomclip.generated.api.EventId;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.MonitorId;
import com.calnelin.roomclip.generated.api.TagId;

import java.io.Serializable;
import java.util.List;

public final class PhotoPostPickerNavigationParams implements Serializable {

    public final MonitorId getAppliedMonitorId() {
        return this.appliedMonitorId;
    }

    public final EventId getEventId() {
        return this.eventId;
    }

    public final ItemId getItemId() {
        return this.itemId;
    }

    public final MonitorId getMonitorId() {
        return this.monitorId;
    }

    public final List<TagId> getTagIds() {
        return this.tagIds;
    }

    private final List<TagId> tagIds;
    private final EventId eventId;
    private final ItemId itemId;
    private final MonitorId appliedMonitorId;
    private final MonitorId monitorId;

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getTagIds. Java serialization of this object needs the list and every id field to be
     * serializable too. appliedMonitorId comes before monitorId, and both are MonitorId, so
     * swapping them still compiles.
     */
    public PhotoPostPickerNavigationParams(List<TagId> tagIds, EventId eventId, ItemId itemId, MonitorId appliedMonitorId, MonitorId monitorId) {
        this.tagIds = tagIds;
        this.eventId = eventId;
        this.itemId = itemId;
        this.appliedMonitorId = appliedMonitorId;
        this.monitorId = monitorId;
    }
}
