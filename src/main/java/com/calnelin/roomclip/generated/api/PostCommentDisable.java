/*
 * Builds the request that disables comments from one user toward another, and decodes the reply.
 * Param takes the two user ids through setters. Its constructor writes the fixed action_id value,
 * so every request carries it without a caller setting it. Response wraps the decoded map and
 * exposes no fields.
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

public abstract class PostCommentDisable {

    /**
     * Paramクラス
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Request parameters for disabling comments between two users; both ids and TOKEN are
         * required.
         */
        @Keep
        public final static Attribute<UserId> DISABLER_ID = AttributeCompat.of(UserId.class, "disabler_id");

        /**
         * DISABLED_ID's key differs from DISABLER_ID's by a single letter. Both constants hold a
         * UserId.
         */
        @Keep
        public final static Attribute<UserId> DISABLED_ID = AttributeCompat.of(UserId.class, "disabled_id");

        /**
         * ACTION_ID is a fixed constant "2" that callers cannot change.
         */
        @Keep
        public final static Attribute<String> ACTION_ID = AttributeCompat.ofConstant("2", "action_id");

        @Keep
        public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

        /**
         * The constructor stores the constant so every request carries it without a setter.
         */
        public Param(Function<AttributeMap, R> resultConverter) {
            super(resultConverter);
            // This literal is written separately from the one passed to ofConstant above. The two
            // must stay equal for the stored value to match the attribute's constant.
            put(ACTION_ID, "2");
        }

        /**
         * disablerId and disabledId share the UserId type, so swapping their arguments still compiles.
         */
        public PostCommentDisable.Param<R> disablerId(UserId userId) {
            put(DISABLER_ID, userId);
            return this;
        }

        /**
         * disabledId writes to DISABLED_ID. The argument passed here becomes the disabled side of
         * the pair.
         */
        public PostCommentDisable.Param<R> disabledId(UserId userId) {
            put(DISABLED_ID, userId);
            return this;
        }

    }

    /**
     * Responseクラス
     */
    public static final class Response extends AbstractComposite {

        /**
         * Reply to the disable call; only its DecodeInfo is declared.
         */
        @Keep
        public final static DecodeInfo<PostCommentDisable.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostCommentDisable.Response.class, AttributeMap.class);

        /**
         * No fields are extracted from the map.
         */
        @Keep
        public Response(AttributeMap res) {
            // Only the base class sees the map, so the disable reply carries no values for
            // callers.
            super(res);
        }

    }
}
