/*
 * Describes the request that sends a batch of photo-list view records, and the empty reply to it.
 * Each record is built with PhotoListViewInfo, whose identity function yields its own
 * AttributeMap. The records are collected into a list that is passed to Param.photos together with
 * a send date. PhotoListDisplayFormat and PhotoListLoadView are closed value sets: their Object
 * constructors decode a raw wire value against the listed constants, and their two-argument
 * constructors build a value for sending. Response carries nothing and only has to decode.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

public abstract class PostLogsPhotoListViewCount {

    /**
     * Request builder for a batch of photo-list view logs plus the time the batch is sent.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * The list holds PhotoListViewInfo builders themselves, not maps already built from them.
         */
        @Keep
        public static final Attribute<List<PostLogsPhotoListViewCount.PhotoListViewInfo>> PHOTOS = Attribute.ofList(PostLogsPhotoListViewCount.PhotoListViewInfo.class, "photos");
        /**
         * The constructor puts no default for send_date, so it is present only after sendDate is
         * called.
         */
        @Keep
        public static final Attribute<TimeMillis> SEND_DATE = Attribute.of(TimeMillis.class, "send_date");
        /**
         * TOKEN has no setter here and is expected to be added outside this builder.
         */
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

        /**
         * The function receives the AttributeMap built from these attributes and turns it into R,
         * the result the caller gets from this builder.
         */
        public Param(Function<AttributeMap, R> function) {
            super(function);
        }

        public PostLogsPhotoListViewCount.Param<R> photos(List<PostLogsPhotoListViewCount.PhotoListViewInfo> list) {
            // The whole list is stored under one key, so calling photos again replaces the earlier
            // list instead of appending to it.
            this.put(PHOTOS, list);
            return this;
        }

        public PostLogsPhotoListViewCount.Param<R> sendDate(TimeMillis timeMillis) {
            this.put(SEND_DATE, timeMillis);
            return this;
        }
    }

    /**
     * Wire enum for how a photo list was shown: the integers 1, 2 and 3 for the column layouts and 4
     * for photo_detail.
     */
    public static final class PhotoListDisplayFormat extends AbstractEnum {
        /**
         * Each constant pairs the integer used on the wire with a name. The four integers 1 to 4
         * are distinct, so a raw value can match at most one constant.
         */
        @Keep
        public static final Attribute<Integer> COLUMN1 = Attribute.ofConstant(Integer.valueOf(1), "column1");
        @Keep
        public static final Attribute<Integer> COLUMN2 = Attribute.ofConstant(Integer.valueOf(2), "column2");
        @Keep
        public static final Attribute<Integer> COLUMN3 = Attribute.ofConstant(Integer.valueOf(3), "column3");
        @Keep
        public static final Attribute<Integer> PHOTO_DETAIL = Attribute.ofConstant(Integer.valueOf(4), "photo_detail");

        @Keep
        public PhotoListDisplayFormat(Object obj) {
            // This constructor is used for decoding and accepts a raw value only if it matches one of
            // the four constants listed here.
            super(obj, COLUMN1, COLUMN2, COLUMN3, PHOTO_DETAIL);
        }

        /**
         * Only the three-column format has a factory; any other format goes through the two-argument
         * constructor.
         */
        public static PostLogsPhotoListViewCount.PhotoListDisplayFormat column3() {
            // The value passed must equal the COLUMN3 constant 3, or the enum would carry a value its
            // attribute does not define.
            return new PostLogsPhotoListViewCount.PhotoListDisplayFormat(COLUMN3, Integer.valueOf(3));
        }

        /**
         * Builds a value for sending. The generic T ties the value's type to the attribute's type,
         * so COLUMN1 needs an Integer: new PhotoListDisplayFormat(COLUMN1, 1) gives the one-column
         * layout, just as column3() pairs COLUMN3 with 3.
         */
        public <T> PhotoListDisplayFormat(Attribute<T> attribute, T value) {
            super(attribute, value);
        }

        /**
         * Uses Object as the raw type, which matches the single-argument constructor that takes
         * Object.
         */
        @Keep
        public static final DecodeInfo<PostLogsPhotoListViewCount.PhotoListDisplayFormat, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogsPhotoListViewCount.PhotoListDisplayFormat.class, Object.class);
    }

    /**
     * Single-value wire enum; "home" is the only load view it can decode or build.
     */
    public static final class PhotoListLoadView extends AbstractEnum {
        /**
         * The wire value and the name are both "home".
         */
        @Keep
        public static final Attribute<String> HOME = Attribute.ofConstant("home", "home");

        @Keep
        public PhotoListLoadView(Object obj) {
            // Decoding matches the raw value against HOME alone, so any other string is not one of
            // this enum's values.
            super(obj, HOME);
        }

        /**
         * Builds a new instance on every call; no shared instance is cached.
         */
        public static PostLogsPhotoListViewCount.PhotoListLoadView home() {
            return new PostLogsPhotoListViewCount.PhotoListLoadView(HOME, "home");
        }

        /**
         * Pairs an attribute with its value; home() passes "home", matching the constant that HOME was
         * defined with.
         */
        public <T> PhotoListLoadView(Attribute<T> attribute, T value) {
            super(attribute, value);
        }

        /**
         * Uses the same Object raw type as PhotoListDisplayFormat, matching the Object constructor
         * above.
         */
        @Keep
        public static final DecodeInfo<PostLogsPhotoListViewCount.PhotoListLoadView, Object> DECODE_INFO = DecodeInfo.fromClass(PostLogsPhotoListViewCount.PhotoListLoadView.class, Object.class);
    }

    /**
     * One entry of the photos list; the identity function makes build() return the raw AttributeMap,
     * so entries nest straight into the request.
     */
    public static final class PhotoListViewInfo extends AbstractBuilder<AttributeMap> {
        /**
         * Wrapped in Optional, unlike the other entry attributes, so photo_id is the only one an
         * entry may leave unset.
         */
        @Keep
        public static final Attribute<Optional<PhotoId>> PHOTO_ID = Attribute.ofOptional(PhotoId.class, "photo_id", false);
        /**
         * Typed as the enum classes rather than a raw String or Integer, so callers pass enum
         * instances such as PhotoListLoadView.home().
         */
        @Keep
        public static final Attribute<PostLogsPhotoListViewCount.PhotoListLoadView> LOAD_VIEW = Attribute.of(PostLogsPhotoListViewCount.PhotoListLoadView.class, "load_view");
        @Keep
        public static final Attribute<PostLogsPhotoListViewCount.PhotoListDisplayFormat> DISPLAY_FORMAT = Attribute.of(PostLogsPhotoListViewCount.PhotoListDisplayFormat.class, "display_format");
        /**
         * Recorded per entry, whereas send_date on Param is recorded once per batch.
         */
        @Keep
        public static final Attribute<TimeMillis> VIEW_DATE = Attribute.of(TimeMillis.class, "view_date");
        /**
         * A required Boolean with no default, so it is present only after visible is called.
         */
        @Keep
        public static final Attribute<Boolean> VISIBLE = Attribute.of(Boolean.class, "visible");

        /**
         * Unlike Param, the caller supplies no function here; R is fixed to AttributeMap.
         */
        public PhotoListViewInfo() {
            super(Functions.identity());
            // photo_id starts empty so an entry without a photo is still complete; photoId(null) sets
            // it back to empty.
            putOptional(PHOTO_ID, null);
        }

        /**
         * Setters return this, so an entry can be built in one chain, for example new
         * PhotoListViewInfo().photoId(id).loadView(PhotoListLoadView.home()).displayFormat(PhotoListDisplayFormat.column3()).viewDate(t).visible(true).
         */
        public PostLogsPhotoListViewCount.PhotoListViewInfo displayFormat(PostLogsPhotoListViewCount.PhotoListDisplayFormat postLogsPhotoListViewCount$PhotoListDisplayFormat) {
            this.put(DISPLAY_FORMAT, postLogsPhotoListViewCount$PhotoListDisplayFormat);
            return this;
        }

        public PostLogsPhotoListViewCount.PhotoListViewInfo loadView(PostLogsPhotoListViewCount.PhotoListLoadView postLogsPhotoListViewCount$PhotoListLoadView) {
            this.put(LOAD_VIEW, postLogsPhotoListViewCount$PhotoListLoadView);
            return this;
        }

        public PostLogsPhotoListViewCount.PhotoListViewInfo photoId(PhotoId photoId) {
            this.putOptional(PHOTO_ID, photoId);
            return this;
        }

        public PostLogsPhotoListViewCount.PhotoListViewInfo viewDate(TimeMillis timeMillis) {
            this.put(VIEW_DATE, timeMillis);
            return this;
        }

        /**
         * The primitive parameter is boxed to Boolean, so a null visible value cannot be set through
         * this method.
         */
        public PostLogsPhotoListViewCount.PhotoListViewInfo visible(boolean visible) {
            this.put(VISIBLE, visible);
            return this;
        }
    }

    /**
     * The response declares no attributes, so only a successful decode matters to the caller.
     */
    public static final class Response extends AbstractComposite {
        /**
         * Reads no fields from the map; it only passes the map to the superclass.
         */
        @Keep
        public Response(AttributeMap attributeMap) {
            super(attributeMap);
        }

        /**
         * Uses AttributeMap as the raw type, matching the constructor above.
         */
        @Keep
        public static final DecodeInfo<PostLogsPhotoListViewCount.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostLogsPhotoListViewCount.Response.class, AttributeMap.class);
    }
}
