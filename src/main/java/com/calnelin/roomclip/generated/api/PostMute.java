/*
 * Describes the mute request and its reply. A caller creates Param with a function that receives
 * the finished AttributeMap. It names the muting user with muterId and the muted user with
 * muteeId. The reply decodes through Response.DECODE_INFO into a Response around the raw map.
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

public abstract class PostMute {

    /**
     * Request builder for muting one user on behalf of another; muter and mutee are both UserId
     * values.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Both ids have the same UserId type, so the compiler cannot catch them being swapped.
         * muter_id is the user who mutes and mutee_id is the user being muted.
         */
        @Keep
        public static final Attribute<UserId> MUTER_ID =
            AttributeCompat.of(UserId.class, "muter_id");

        @Keep
        public static final Attribute<UserId> MUTEE_ID =
            AttributeCompat.of(UserId.class, "mutee_id");

        /**
         * TOKEN has no setter in this builder, so only code that puts the attribute directly can send
         * it.
         */
        @Keep
        public static final Attribute<String> TOKEN =
            AttributeCompat.of(String.class, "token");

        /**
         * The function receives the AttributeMap holding both ids and returns R.
         */
        public Param(Function<AttributeMap, R> session) {
            super(session);
        }

        /**
         * Each setter writes under its own key, so muteeId and muterId can be called in either
         * order.
         */
        public PostMute.Param<R> muteeId(UserId value) {
            put(MUTEE_ID, value);
            return this;
        }

        public PostMute.Param<R> muterId(UserId value) {
            put(MUTER_ID, value);
            return this;
        }
    }

    /**
     * Response for a mute request, kept as a raw AttributeMap.
     */
    public static final class Response extends AbstractComposite {

        /**
         * Pairs Response with AttributeMap as its raw type, which matches the constructor below.
         */
        @Keep
        public static final DecodeInfo<PostMute.Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(PostMute.Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap raw) {
            super(raw);
        }
    }
}
