/*
 * Describes the request and reply for logging a click on a question marker. A caller creates Param
 * with a function that receives the finished AttributeMap and returns R, then sets question_id
 * through questionId. The reply decodes through Response.DECODE_INFO into a Response that wraps
 * the raw map.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class PostLogUtilityQuestionMarkerClick {

    /**
     * Request builder for a question marker click log; its only attribute is question_id.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Public static and marked Keep so code shrinking leaves the attribute in place;
         * "question_id" is the key the value is stored under.
         */
        @Keep
        public static final Attribute<QuestionId> QUESTION_ID =
            AttributeCompat.of(QuestionId.class, "question_id");

        public Param(Function<AttributeMap, R> session) {
            super(session);
        }

        /**
         * Returns the same builder, so more calls can be chained before it is finished.
         */
        public PostLogUtilityQuestionMarkerClick.Param<R> questionId(QuestionId value) {
            put(QUESTION_ID, value);
            return this;
        }
    }

    /**
     * Response with no typed fields; the reply stays a raw AttributeMap for callers to read.
     */
    public static final class Response extends AbstractComposite {

        /**
         * Pairs Response with AttributeMap as its raw type, which matches the constructor below.
         */
        @Keep
        public static final DecodeInfo<PostLogUtilityQuestionMarkerClick.Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(PostLogUtilityQuestionMarkerClick.Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap raw) {
            super(raw);
        }
    }
}
