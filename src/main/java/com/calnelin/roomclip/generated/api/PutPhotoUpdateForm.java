/*
 * Describes one API call as typed attributes. Param collects the photo id, the tag ids and three
 * optional id lists into an AttributeMap through the inherited put and putOptional calls, and
 * hands that map to the function given at construction to make its result R. Response wraps the
 * decoded AttributeMap and declares no attributes of its own. Its DECODE_INFO ties the class to an
 * AttributeMap source, which the public AttributeMap constructor matches.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

public abstract class PutPhotoUpdateForm {

    /**
     * Parameter schema for updating a photo's form.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * Required attribute. In this class only photoId() writes it, so a chain that skips that
         * call adds no photo_id entry.
         */
        @Keep
        @NonNull
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        @NonNull
        public static final Attribute<List<TagId>> TAG_IDS = Attribute.ofList(TagId.class, "tag_ids");
        /**
         * The optional list attributes pass true where the other builders pass false. The tag ids are
         * a plain, non-optional list.
         */
        @Keep
        @NonNull
        public static final Attribute<Optional<List<PhotoId>>> REFERER_PHOTO_IDS = Attribute.ofOptionalList(PhotoId.class, "referer_photo_ids", true);
        @Keep
        @NonNull
        public static final Attribute<Optional<List<MonitorId>>> MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "monitor_ids", true);
        @Keep
        @NonNull
        public static final Attribute<Optional<List<MonitorId>>> APPLIED_MONITOR_IDS = Attribute.ofOptionalList(MonitorId.class, "applied_monitor_ids", true);
        @Keep
        @NonNull
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

        /**
         * Calls putOptional with null for each of the three optional lists before any setter can
         * run. refererPhotoIds(), monitorIds() and appliedMonitorIds() later pass the same
         * attributes again, this time with a list.
         */
        public Param(@NonNull Function<AttributeMap, R> then) {
            super(then);
            putOptional(REFERER_PHOTO_IDS, null);
            putOptional(MONITOR_IDS, null);
            putOptional(APPLIED_MONITOR_IDS, null);
        }

        @NonNull
        public PutPhotoUpdateForm.Param<R> photoId(@NonNull PhotoId photoId) {
            put(PHOTO_ID, photoId);
            return this;
        }

        @NonNull
        public PutPhotoUpdateForm.Param<R> tagIds(@NonNull List<TagId> tagIds) {
            put(TAG_IDS, tagIds);
            return this;
        }

        @NonNull
        public PutPhotoUpdateForm.Param<R> refererPhotoIds(@NonNull List<PhotoId> refererPhotoIds) {
            putOptional(REFERER_PHOTO_IDS, refererPhotoIds);
            return this;
        }

        @NonNull
        public PutPhotoUpdateForm.Param<R> monitorIds(@NonNull List<MonitorId> monitorIds) {
            putOptional(MONITOR_IDS, monitorIds);
            return this;
        }

        @NonNull
        public PutPhotoUpdateForm.Param<R> appliedMonitorIds(@NonNull List<MonitorId> appliedMonitorIds) {
            putOptional(APPLIED_MONITOR_IDS, appliedMonitorIds);
            return this;
        }
    }

    /**
     * Response with no attributes of its own. A successful decode carries nothing beyond the base map.
     */
    public static final class Response extends AbstractComposite {

        @Keep
        @NonNull
        public static final DecodeInfo<PutPhotoUpdateForm.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PutPhotoUpdateForm.Response.class, AttributeMap.class);

        @Keep
        public Response(@NonNull AttributeMap attributeMap) {
            super(attributeMap);
        }
    }
}
