/*
 * Describes the question detail screen call, covering both the request and the decoded reply.
 * Param stores a question_id through put. Response reads a "body" entry that holds a Body. Body in
 * turn holds the asker's ids and name, an optional user image, the comment, a photo Image and a
 * LocationArea rectangle read from "location_area". Each composite reads every field once in its
 * constructor, from the same AttributeMap it hands to AbstractComposite, so its public final
 * fields are fixed after construction.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

public final class GetQuestionDetailScreen {
    public static final class LocationArea extends AbstractComposite {
        /**
         * Each Attribute pairs a wire key with the Double type that AttributeMap.get returns for
         * it.
         */
        @Keep public static final Attribute<Double> LEFT = Attribute.of(Double.class, "left");
        @Keep public static final Attribute<Double> TOP = Attribute.of(Double.class, "top");
        @Keep public static final Attribute<Double> WIDTH = Attribute.of(Double.class, "width");
        @Keep public static final Attribute<Double> HEIGHT = Attribute.of(Double.class, "height");
        @Keep public static final DecodeInfo<LocationArea, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(LocationArea.class, AttributeMap.class);

        public final double left;
        public final double top;
        public final double width;
        public final double height;

        @Keep public LocationArea(AttributeMap $attributeMap) {
            super($attributeMap);
            // get returns a Double that is unboxed into a primitive double. If it yields null for
            // any of the four keys, the assignment throws NullPointerException rather than
            // defaulting to 0.0.
            this.left = $attributeMap.get(LEFT);
            this.top = $attributeMap.get(TOP);
            this.width = $attributeMap.get(WIDTH);
            this.height = $attributeMap.get(HEIGHT);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep public static final Attribute<QuestionId> QUESTION_ID = Attribute.of(QuestionId.class, "question_id");
        @Keep public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep public static final Attribute<String> USER_NAME = Attribute.of(String.class, "user_name");
        /**
         * user_image is the only attribute in Body declared with ofOptional, so get yields an
         * Optional wrapper rather than a bare UserImage.
         */
        @Keep public static final Attribute<Optional<UserImage>> USER_IMAGE = Attribute.ofOptional(UserImage.class, "user_image", true);
        @Keep public static final Attribute<String> COMMENT_TEXT = Attribute.of(String.class, "comment_text");
        @Keep public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
        @Keep public static final Attribute<LocationArea> LOCATION_AREA = Attribute.of(LocationArea.class, "location_area");
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final QuestionId questionId;
        public final UserId userId;
        public final String userName;
        public final UserImage userImage;
        public final String commentText;
        public final Image photoImage;
        public final LocationArea locationArea;

        @Keep public Body(AttributeMap $attributeMap) {
            super($attributeMap);
            this.questionId = $attributeMap.get(QUESTION_ID);
            this.userId = $attributeMap.get(USER_ID);
            this.userName = $attributeMap.get(USER_NAME);
            // orElse(null) unwraps the Optional, so userImage is null whenever the image is absent
            // and callers must check it before use.
            this.userImage = $attributeMap.get(USER_IMAGE).orElse(null);
            this.commentText = $attributeMap.get(COMMENT_TEXT);
            this.photoImage = $attributeMap.get(PHOTO_IMAGE);
            // get(LOCATION_AREA) returns a LocationArea whose own constructor has already read
            // left, top, width and height.
            this.locationArea = $attributeMap.get(LOCATION_AREA);
        }
    }

    // 質問詳細画面

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep public Response(AttributeMap $attributeMap) {
            super($attributeMap);
            // body is the only field of the reply; every value the screen shows is reached through
            // it.
            this.body = $attributeMap.get(BODY);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<QuestionId> QUESTION_ID = Attribute.of(QuestionId.class, "question_id");

        /**
         * f is passed unchanged to AbstractBuilder; R is whatever that function produces from an
         * AttributeMap.
         */
        public Param(Function<AttributeMap, R> f) {
            super(f);
        }

        /**
         * 質問ID
         */
        public Param<R> questionId(QuestionId v) {
            // put stores the id under "question_id". Returning this lets calls chain, as in new
            // Param<>(f).questionId(id).
            put(QUESTION_ID, v);
            return this;
        }
    }
}
