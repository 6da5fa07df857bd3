/*
 * Describes a request for a photo's image URLs and its reply. Param holds keys for an optional
 * user id, a required photo id and a fixed offer value of "imageUrls". It has no setters, and its
 * constructor passes null to AbstractBuilder instead of a constructor function. The reply is read
 * as a Response holding one Body, whose filename and seven image URL fields are each optional.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class PhotoImageUrls {
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<String> OFFER = Attribute.ofConstant("imageUrls", "offer");

        /**
         * Because Param is final it has no subclasses, so this protected constructor can only be
         * called from code in the same package.
         */
        protected Param() {
            super(null);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            // The body is read through a required attribute and assigned as read, unlike the
            // optional attributes inside Body, which are unwrapped.
            body = map.get(BODY);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<Optional<String>> FILENAME = Attribute.ofOptional(String.class, "filename", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL1 = Attribute.ofOptional(String.class, "img_url1", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL2 = Attribute.ofOptional(String.class, "img_url2", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL3 = Attribute.ofOptional(String.class, "img_url3", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL4 = Attribute.ofOptional(String.class, "img_url4", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL5 = Attribute.ofOptional(String.class, "img_url5", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL6 = Attribute.ofOptional(String.class, "img_url6", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL7 = Attribute.ofOptional(String.class, "img_url7", true);

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final String filename;
        public final String imgUrl1;
        public final String imgUrl2;
        public final String imgUrl3;
        public final String imgUrl4;
        public final String imgUrl5;
        public final String imgUrl6;
        public final String imgUrl7;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            // Each optional attribute is unwrapped with null as the fallback, so any of these
            // eight String fields may be null. Nothing here ties one field to another: imgUrl3 and
            // imgUrl4, for instance, are read independently, so each needs its own null check.
            filename = map.get(FILENAME).orElse(null);
            imgUrl1 = map.get(IMG_URL1).orElse(null);
            imgUrl2 = map.get(IMG_URL2).orElse(null);
            imgUrl3 = map.get(IMG_URL3).orElse(null);
            imgUrl4 = map.get(IMG_URL4).orElse(null);
            imgUrl5 = map.get(IMG_URL5).orElse(null);
            imgUrl6 = map.get(IMG_URL6).orElse(null);
            imgUrl7 = map.get(IMG_URL7).orElse(null);
        }
    }
}
