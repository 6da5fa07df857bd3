/*
 * Describes the request and reply for reporting photo views. A caller builds one PhotosViewInfo
 * per viewed photo. Its identity converter turns it into a plain AttributeMap. The caller collects
 * these entries in a list and passes them to Param.photos together with a send date. Param then
 * hands its own attribute map to the caller-supplied function, which produces R. Each builder
 * keeps its values in the map it inherits from AbstractBuilder, and every setter returns the same
 * instance so calls can be chained. The reply is wrapped in Response, which keeps the decoded map
 * but exposes no fields.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

public abstract class PhotosViewCount {

    /**
     * Paramクラス
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Request parameters for reporting photo view counts: PHOTOS, SEND_DATE and TOKEN are all
         * declared as required.
         */
        @Keep
        public final static Attribute<List<PhotosViewCount.PhotosViewInfo>> PHOTOS = AttributeCompat.ofList(PhotosViewCount.PhotosViewInfo.class, "photos");

        /**
         * SEND_DATE holds a TimeMillis, the same type as each entry's VIEW_DATE. The batch time
         * and the per-photo view times therefore use one time representation.
         */
        @Keep
        public final static Attribute<TimeMillis> SEND_DATE = AttributeCompat.of(TimeMillis.class, "send_date");

        /**
         * The attribute pairs the String type with the key "token". The key, not the Java constant
         * name, is what identifies this value inside the attribute map.
         */
        @Keep
        public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

        /**
         * No defaults are seeded, unlike builders with optional fields.
         */
        public Param(Function<AttributeMap, R> resultConverter) {
            // Only the converter is stored, so every required field stays unset until its setter
            // runs.
            super(resultConverter);
        }

        /**
         * Every entry in the list is itself a PhotosViewInfo builder holding its own attribute map.
         */
        public PhotosViewCount.Param<R> photos(List<PhotosViewCount.PhotosViewInfo> photos) {
            // Param sets nothing inside the entries. Each PhotosViewInfo must already carry its
            // own required values when the list is passed in.
            put(PHOTOS, photos);
            return this;
        }

        /**
         * This is one time for the whole request. Each entry separately records its own VIEW_DATE.
         */
        public PhotosViewCount.Param<R> sendDate(TimeMillis sendDate) {
            put(SEND_DATE, sendDate);
            return this;
        }

    }

    /**
     * PhotosViewInfoのPojoクラス
     */
    public static final class PhotosViewInfo extends AbstractBuilder<AttributeMap> {

        /**
         * One viewed photo; PHOTO_ID, LOAD_VIEW, VIEW_DATE and VISIBLE are required, the remaining
         * four are optional.
         */
        @Keep
        public final static Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

        /**
         * LOAD_VIEW, like PHOTO_ID and VIEW_DATE, gets no constructor default. It stays absent
         * until loadView is called.
         */
        @Keep
        public final static Attribute<PhotosLoadView> LOAD_VIEW = AttributeCompat.of(PhotosLoadView.class, "load_view");

        @Keep
        public final static Attribute<TimeMillis> VIEW_DATE = AttributeCompat.of(TimeMillis.class, "view_date");

        /**
         * PAGE and DISPLAY_NUMBER wrap a boxed Integer in Optional, so an empty value is distinct
         * from a present zero.
         */
        @Keep
        public final static Attribute<Optional<Integer>> PAGE = AttributeCompat.ofOptional(Integer.class, "page", false);

        @Keep
        public final static Attribute<Optional<Integer>> DISPLAY_NUMBER = AttributeCompat.ofOptional(Integer.class, "display_number", false);

        @Keep
        public final static Attribute<Optional<TimelineScope>> SCOPE = AttributeCompat.ofOptional(TimelineScope.class, "scope", false);

        @Keep
        public final static Attribute<Optional<ElementType>> ELEMENT_TYPE = AttributeCompat.ofOptional(ElementType.class, "element_type", false);

        /**
         * VISIBLE is a plain required Boolean, unlike the four Optional attributes declared just
         * above it.
         */
        @Keep
        public final static Attribute<Boolean> VISIBLE = AttributeCompat.of(Boolean.class, "visible");

        /**
         * Uses the identity converter, so building yields the raw AttributeMap to be nested inside the
         * PHOTOS list.
         */
        public PhotosViewInfo() {
            // Java requires this super call first. It must precede the putOptional calls below,
            // which write into the map the base class manages.
            super(Functions.identity());
            // All four optional fields start empty so an entry that sets none of them is still well
            // defined.
            putOptional(PAGE, null);
            putOptional(DISPLAY_NUMBER, null);
            putOptional(SCOPE, null);
            putOptional(ELEMENT_TYPE, null);
        }

        /**
         * PhotoId is a dedicated id type rather than a raw number or string, so a different kind
         * of id cannot be passed here.
         */
        public PhotosViewCount.PhotosViewInfo photoId(PhotoId photoId) {
            put(PHOTO_ID, photoId);
            return this;
        }

        public PhotosViewCount.PhotosViewInfo loadView(PhotosLoadView loadView) {
            put(LOAD_VIEW, loadView);
            return this;
        }

        public PhotosViewCount.PhotosViewInfo viewDate(TimeMillis viewDate) {
            put(VIEW_DATE, viewDate);
            return this;
        }

        /**
         * Each optional setter treats null as clearing the field back to empty.
         */
        public PhotosViewCount.PhotosViewInfo page(Integer page) {
            // page(0) stores a present zero. Only a null argument leaves PAGE empty.
            putOptional(PAGE, page);
            return this;
        }

        public PhotosViewCount.PhotosViewInfo displayNumber(Integer displayNumber) {
            putOptional(DISPLAY_NUMBER, displayNumber);
            return this;
        }

        /**
         * SCOPE takes a TimelineScope value. Passing null leaves it empty, so the entry can omit
         * it.
         */
        public PhotosViewCount.PhotosViewInfo scope(TimelineScope scope) {
            putOptional(SCOPE, scope);
            return this;
        }

        public PhotosViewCount.PhotosViewInfo elementType(ElementType elementType) {
            putOptional(ELEMENT_TYPE, elementType);
            return this;
        }

        /**
         * Takes a primitive, so VISIBLE can never be set to null through this setter.
         */
        public PhotosViewCount.PhotosViewInfo visible(boolean visible) {
            // The boolean is autoboxed to Boolean before it is stored under VISIBLE.
            put(VISIBLE, visible);
            return this;
        }

    }

    /**
     * Responseクラス
     */
    public static final class Response extends AbstractComposite {

        /**
         * Reply to the view-count call; no fields are read from it.
         */
        @Keep
        public final static DecodeInfo<PhotosViewCount.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosViewCount.Response.class, AttributeMap.class);

        /**
         * Only passes the map to the base class; any payload stays unparsed.
         */
        @Keep
        public Response(AttributeMap res) {
            // The map is kept by the base class only. Nothing here reads a key, so the reply's
            // content does not affect construction.
            super(res);
        }

    }
}
