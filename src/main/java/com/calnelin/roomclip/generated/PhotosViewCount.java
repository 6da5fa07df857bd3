/*
 * Reports which photos were viewed, where and when, and decodes a reply that has no fields of its
 * own. Each PhotosViewInfo is a builder for one view record whose result type is AttributeMap.
 * Callers fill a list of these builders and pass it to Param.photos, with sendDate beside it.
 * photo_id, load_view, view_date and visible are required keys set with put, while page,
 * display_number, scope and element_type are optional and are seeded with null in the
 * PhotosViewInfo constructor.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.TimeMillis;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class PhotosViewCount {

    /**
     * Extends AbstractBuilder<AttributeMap>, so unlike the Param classes its result type is fixed
     * to the map rather than chosen by the caller.
     */
    public static final class PhotosViewInfo extends AbstractBuilder<AttributeMap> {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
            Attribute.of(PhotoId.class, "photo_id");
        /**
         * Holds a PhotosLoadView, built with PhotosLoadView.timeline() or PhotosLoadView.photo().
         */
        @Keep
        public static final Attribute<PhotosLoadView> LOAD_VIEW =
            Attribute.of(PhotosLoadView.class, "load_view");
        @Keep
        public static final Attribute<TimeMillis> VIEW_DATE =
            Attribute.of(TimeMillis.class, "view_date");
        @Keep
        public static final Attribute<Optional<Integer>> PAGE =
            Attribute.ofOptional(Integer.class, "page", false);
        @Keep
        public static final Attribute<Optional<Integer>> DISPLAY_NUMBER =
            Attribute.ofOptional(Integer.class, "display_number", false);
        @Keep
        public static final Attribute<Optional<TimelineScope>> SCOPE =
            Attribute.ofOptional(TimelineScope.class, "scope", false);
        @Keep
        public static final Attribute<Optional<ElementType>> ELEMENT_TYPE =
            Attribute.ofOptional(ElementType.class, "element_type", false);
        @Keep
        public static final Attribute<Boolean> VISIBLE =
            Attribute.of(Boolean.class, "visible");

        public PhotosViewInfo() {
            super(Functions.identity());
            // Seeding the four optional keys with null means calling page(null) or any other
            // optional setter with null gives the same state as never calling it, since both make
            // the identical putOptional call.
            putOptional(PAGE, null);
            putOptional(DISPLAY_NUMBER, null);
            putOptional(SCOPE, null);
            putOptional(ELEMENT_TYPE, null);
        }

        public PhotosViewInfo photoId(PhotoId photoId) {
            this.put(PHOTO_ID, photoId);
            return this;
        }

        public PhotosViewInfo loadView(PhotosLoadView loadView) {
            this.put(LOAD_VIEW, loadView);
            return this;
        }

        public PhotosViewInfo viewDate(TimeMillis viewDate) {
            this.put(VIEW_DATE, viewDate);
            return this;
        }

        /**
         * page and displayNumber take Integer rather than int, so null can be passed to return to
         * the seeded state; visible, by contrast, takes a primitive boolean.
         */
        public PhotosViewInfo page(Integer page) {
            this.putOptional(PAGE, page);
            return this;
        }

        public PhotosViewInfo displayNumber(Integer displayNumber) {
            this.putOptional(DISPLAY_NUMBER, displayNumber);
            return this;
        }

        public PhotosViewInfo scope(TimelineScope scope) {
            this.putOptional(SCOPE, scope);
            return this;
        }

        public PhotosViewInfo elementType(ElementType elementType) {
            this.putOptional(ELEMENT_TYPE, elementType);
            return this;
        }

        public PhotosViewInfo visible(boolean visible) {
            this.put(VISIBLE, visible);
            return this;
        }
    }

    /**
     * The reply has no decoded fields; decoding only passes the map to the AbstractComposite base.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap attrs) {
            super(attrs);
        }
    }

    public static final class Param<RESULT> extends AbstractBuilder<RESULT> {
        /**
         * Declared with ofList over PhotosViewInfo, so the list holds the builders themselves
         * rather than maps taken from them.
         */
        @Keep
        public static final Attribute<List<PhotosViewInfo>> PHOTOS =
            Attribute.ofList(PhotosViewInfo.class, "photos");
        @Keep
        public static final Attribute<TimeMillis> SEND_DATE =
            Attribute.of(TimeMillis.class, "send_date");
        @Keep
        public static final Attribute<String> TOKEN =
            Attribute.of(String.class, "token");

        public Param(Function<AttributeMap, RESULT> resultFunc) {
            super(resultFunc);
        }

        public Param<RESULT> photos(List<PhotosViewInfo> photos) {
            put(PHOTOS, photos);
            return this;
        }

        /**
         * sendDate uses TimeMillis, the same type as each record's view_date, so send time and
         * view times share one representation.
         */
        public Param<RESULT> sendDate(TimeMillis sendDate) {
            put(SEND_DATE, sendDate);
            return this;
        }
    }

}
