/*
 * Describes the request map for the comment disable call between two users, with disabler_id,
 * disabled_id, a fixed action_id and token collected for the creator function. Response wraps the
 * reply map and reads nothing from it.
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

public abstract class DeleteCommentDisable {

    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * Both ids are UserId, so the compiler cannot tell them apart; swapping the users between
         * disablerId and disabledId still compiles.
         */
        @Keep public static final Attribute<UserId> DISABLER_ID = AttributeCompat.of(UserId.class, "disabler_id");
        @Keep public static final Attribute<UserId> DISABLED_ID = AttributeCompat.of(UserId.class, "disabled_id");
        /**
         * action_id is fixed to "2", and the constructor already puts it, so callers never have to set
         * it.
         */
        @Keep public static final Attribute<String> ACTION_ID = AttributeCompat.ofConstant("2", "action_id");
        @Keep public static final Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");
        /**
         * The value put here repeats the string given to ofConstant above, so the two must be
         * changed together.
         */
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
            // Written before any setter runs, so every request built here carries action_id.
            put(ACTION_ID, "2");
        }
        /**
         * Setters chain by returning this; the token has no setter here and goes in only through put.
         */
        public DeleteCommentDisable.Param<R> disablerId(UserId $value) { put(DISABLER_ID, $value); return this; }
        public DeleteCommentDisable.Param<R> disabledId(UserId $value) { put(DISABLED_ID, $value); return this; }
    }

    /**
     * Response with no typed fields; DECODE_INFO builds it from the attribute map.
     */
    public static final class Response extends AbstractComposite {
        /**
         * The reply map goes straight to AbstractComposite and no field is read from it.
         */
        @Keep public Response(AttributeMap self) { super(self); }
        @Keep public static final DecodeInfo<DeleteCommentDisable.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteCommentDisable.Response.class, AttributeMap.class);

    }
}
