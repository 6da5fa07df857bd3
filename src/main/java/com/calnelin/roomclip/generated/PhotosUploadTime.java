/*
 * Builds the upload-time request for a photo and decodes its reply. Param collects user_id,
 * photo_id and post_time and hands the map to the result function it was given. Response wraps a
 * required Body that carries a photo_id and a post_time, both required.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PhotosUploadTime {

    /**
     * Both keys are required, so neither field goes through the Optional-to-null step used for
     * optional keys elsewhere.
     */
    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
            Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Integer> POST_TIME =
            Attribute.of(Integer.class, "post_time");
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final PhotoId photoId;
        public final int postTime;

        @Keep
        public Body(AttributeMap attrs) {
            super(attrs);
            this.photoId = attrs.get(PHOTO_ID);
            // POST_TIME is read as an Integer and unboxed into int, so a null value throws
            // NullPointerException during decoding.
            this.postTime = attrs.get(POST_TIME);
        }
    }

    /**
     * Only a wrapper: callers reach the data through response.body.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<Body> BODY =
            Attribute.of(Body.class, "body");
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep
        public Response(AttributeMap attrs) {
            super(attrs);
            this.body = attrs.get(BODY);
        }
    }

    /**
     * Same builder pattern as the other request params: each setter puts its value under its key
     * and returns this for chaining.
     */
    public static final class Param<RESULT> extends AbstractBuilder<RESULT> {
        @Keep
        public static final Attribute<UserId> USER_ID =
            Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
            Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Integer> POST_TIME =
            Attribute.of(Integer.class, "post_time");
        @Keep
        public static final Attribute<String> TOKEN =
            Attribute.of(String.class, "token");

        public Param(Function<AttributeMap, RESULT> resultFunc) {
            super(resultFunc);
        }

        public Param<RESULT> userId(UserId userId) {
            put(USER_ID, userId);
            return this;
        }

        public Param<RESULT> photoId(PhotoId photoId) {
            put(PHOTO_ID, photoId);
            return this;
        }

        /**
         * postTime takes a primitive int, so a value must be supplied and null is not possible.
         */
        public Param<RESULT> postTime(int postTime) {
            put(POST_TIME, postTime);
            return this;
        }
    }

}
