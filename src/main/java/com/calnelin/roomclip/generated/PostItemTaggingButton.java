/*
 * Builds the request for toggling one item's tag on a photo. Param holds a boolean tagging flag,
 * an asp item id, a photo id and a token key. Response declares no fields and decodes from an
 * AttributeMap through DECODE_INFO.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PostItemTaggingButton {

    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * All four attributes are plain and none is Optional.
         */
        @Keep
        public static final Attribute<Boolean> TAGGING = Attribute.of(Boolean.class, "tagging");
        @Keep
        public static final Attribute<AspItemId> ASP_ITEM_ID = Attribute.of(AspItemId.class, "asp_item_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

        public Param(Function<AttributeMap, R> f) {
            // Nothing is seeded here, because none of the four attributes is optional.
            super(f);
        }

        /**
         * Takes a primitive boolean that is autoboxed to Boolean to match TAGGING's declared type.
         */
        public Param<R> tagging(boolean v) {
            put(TAGGING, v);
            return this;
        }

        public Param<R> aspItemId(AspItemId v) {
            put(ASP_ITEM_ID, v);
            return this;
        }

        public Param<R> photoId(PhotoId v) {
            put(PHOTO_ID, v);
            return this;
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap attr) {
            super(attr);
        }
    }
}
