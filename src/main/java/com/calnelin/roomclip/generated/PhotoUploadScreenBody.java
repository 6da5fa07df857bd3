/*
 * Decodes the data for a photo upload screen from an AttributeMap into lists of participated
 * monitors, applied monitors and normal tags. Each nested type is an AbstractComposite built the
 * same way: its constructor passes the map to the base class, then reads each field through its
 * Attribute key. Both monitor kinds carry a MonitorId, title, provider, eyecatch, a selection flag
 * and MonitorsTag entries. MonitorsTag and NormalTag carry a TagId and a name, and NormalTag adds
 * its own selection flag. Optional lists are unwrapped with null as the fallback, while required
 * ones are assigned as read.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class PhotoUploadScreenBody extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<List<ParticipatedMonitor>>> PARTICIPATED_MONITORS = Attribute.ofOptionalList(ParticipatedMonitor.class, "participated_monitors", true);
    @Keep
    public static final Attribute<Optional<List<AppliedMonitor>>> APPLIED_MONITORS = Attribute.ofOptionalList(AppliedMonitor.class, "applied_monitors", true);
    /**
     * normal_tags uses ofList, the required form, while the two monitor lists use ofOptionalList
     * with true as the last argument.
     */
    @Keep
    public static final Attribute<List<NormalTag>> NORMAL_TAGS = Attribute.ofList(NormalTag.class, "normal_tags");

    @Keep
    public static final DecodeInfo<PhotoUploadScreenBody, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoUploadScreenBody.class, AttributeMap.class);

    public final List<ParticipatedMonitor> participatedMonitors;
    public final List<AppliedMonitor> appliedMonitors;
    public final List<NormalTag> normalTags;

    @Keep
    public PhotoUploadScreenBody(AttributeMap map) {
        super(map);
        // The two monitor lists may end up null, but normalTags is required, so callers need null
        // checks only for the monitor lists. None of the lists is replaced with an empty one here.
        participatedMonitors = map.get(PARTICIPATED_MONITORS).orElse(null);
        appliedMonitors = map.get(APPLIED_MONITORS).orElse(null);
        normalTags = map.get(NORMAL_TAGS);
    }

    public static final class ParticipatedMonitor extends AbstractComposite {
        @Keep
        public static final Attribute<MonitorId> MONITOR_ID = Attribute.of(MonitorId.class, "monitor_id");
        @Keep
        public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep
        public static final Attribute<String> PROVIDER = Attribute.of(String.class, "provider");
        @Keep
        public static final Attribute<String> EYECATCH = Attribute.of(String.class, "eyecatch");
        /**
         * Here monitors_tags is optional, so ParticipatedMonitor.monitorsTags can be null.
         * AppliedMonitor reads the same key as a required list.
         */
        @Keep
        public static final Attribute<Optional<List<MonitorsTag>>> MONITORS_TAGS = Attribute.ofOptionalList(MonitorsTag.class, "monitors_tags", true);
        @Keep
        public static final Attribute<Boolean> IS_SELECTED = Attribute.of(Boolean.class, "is_selected");

        @Keep
        public static final DecodeInfo<ParticipatedMonitor, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(ParticipatedMonitor.class, AttributeMap.class);

        public final MonitorId monitorId;
        public final String title;
        public final String provider;
        public final String eyecatch;
        public final List<MonitorsTag> monitorsTags;
        public final boolean isSelected;

        @Keep
        public ParticipatedMonitor(AttributeMap map) {
            super(map);
            monitorId = map.get(MONITOR_ID);
            title = map.get(TITLE);
            provider = map.get(PROVIDER);
            eyecatch = map.get(EYECATCH);
            monitorsTags = map.get(MONITORS_TAGS).orElse(null);
            // isSelected is a primitive boolean filled from a Boolean attribute, so the value is
            // unboxed here. A null Boolean would throw NullPointerException at this assignment.
            isSelected = map.get(IS_SELECTED);
        }
    }

    public static final class AppliedMonitor extends AbstractComposite {
        @Keep
        public static final Attribute<MonitorId> MONITOR_ID = Attribute.of(MonitorId.class, "monitor_id");
        @Keep
        public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep
        public static final Attribute<String> PROVIDER = Attribute.of(String.class, "provider");
        @Keep
        public static final Attribute<String> EYECATCH = Attribute.of(String.class, "eyecatch");
        /**
         * This key is required here, so the list is assigned without unwrapping.
         * ParticipatedMonitor treats the same key as optional.
         */
        @Keep
        public static final Attribute<List<MonitorsTag>> MONITORS_TAGS = Attribute.ofList(MonitorsTag.class, "monitors_tags");
        @Keep
        public static final Attribute<Boolean> IS_SELECTED = Attribute.of(Boolean.class, "is_selected");

        @Keep
        public static final DecodeInfo<AppliedMonitor, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(AppliedMonitor.class, AttributeMap.class);

        /**
         * These fields match ParticipatedMonitor one for one, so both kinds read through the same
         * names. The two classes still share no parent below AbstractComposite, so code handling
         * both must deal with each type separately.
         */
        public final MonitorId monitorId;
        public final String title;
        public final String provider;
        public final String eyecatch;
        public final List<MonitorsTag> monitorsTags;
        public final boolean isSelected;

        @Keep
        public AppliedMonitor(AttributeMap map) {
            super(map);
            monitorId = map.get(MONITOR_ID);
            title = map.get(TITLE);
            provider = map.get(PROVIDER);
            eyecatch = map.get(EYECATCH);
            monitorsTags = map.get(MONITORS_TAGS);
            isSelected = map.get(IS_SELECTED);
        }
    }

    /**
     * Entries of both monitor types' monitors_tags lists. Unlike NormalTag, it has no selection
     * flag.
     */
    public static final class MonitorsTag extends AbstractComposite {
        @Keep
        public static final Attribute<TagId> TAG_ID = Attribute.of(TagId.class, "tag_id");
        @Keep
        public static final Attribute<String> NAME = Attribute.of(String.class, "name");

        @Keep
        public static final DecodeInfo<MonitorsTag, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(MonitorsTag.class, AttributeMap.class);

        public final TagId tagId;
        public final String name;

        @Keep
        public MonitorsTag(AttributeMap map) {
            super(map);
            tagId = map.get(TAG_ID);
            name = map.get(NAME);
        }
    }

    /**
     * Entries of the top-level normal_tags list. Its isSelected is unboxed the same way as in the
     * monitor types, so a null value fails there too.
     */
    public static final class NormalTag extends AbstractComposite {
        @Keep
        public static final Attribute<TagId> TAG_ID = Attribute.of(TagId.class, "tag_id");
        @Keep
        public static final Attribute<String> NAME = Attribute.of(String.class, "name");
        @Keep
        public static final Attribute<Boolean> IS_SELECTED = Attribute.of(Boolean.class, "is_selected");

        @Keep
        public static final DecodeInfo<NormalTag, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(NormalTag.class, AttributeMap.class);

        public final TagId tagId;
        public final String name;
        public final boolean isSelected;

        @Keep
        public NormalTag(AttributeMap map) {
            super(map);
            tagId = map.get(TAG_ID);
            name = map.get(NAME);
            isSelected = map.get(IS_SELECTED);
        }
    }
}
