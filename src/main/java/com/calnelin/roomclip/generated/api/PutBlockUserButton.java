/*
 * Describes the request sent from the block user button, and its reply. A caller creates Param
 * with a function that receives the finished AttributeMap. It sets the target user with userId and
 * the choice with block. The reply decodes through Response.DECODE_INFO into a Response that wraps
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

public abstract class PutBlockUserButton {

    /**
     * Request builder for the block user button; block is a boolean flag and user_id names the target
     * user.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * block(true) and block(false) send the same kind of request for the same user; only this
         * flag differs between them.
         */
        @Keep
        public static final Attribute<Boolean> BLOCK =
            AttributeCompat.of(Boolean.class, "block");

        @Keep
        public static final Attribute<UserId> USER_ID =
            AttributeCompat.of(UserId.class, "user_id");

        /**
         * The function receives the AttributeMap holding block and user_id, and returns R.
         */
        public Param(Function<AttributeMap, R> session) {
            super(session);
        }

        /**
         * The primitive is boxed to Boolean to match BLOCK, so this setter cannot store null.
         */
        public PutBlockUserButton.Param<R> block(boolean value) {
            put(BLOCK, value);
            return this;
        }

        public PutBlockUserButton.Param<R> userId(UserId value) {
            put(USER_ID, value);
            return this;
        }
    }

    /**
     * Response for the block button request, kept as a raw AttributeMap.
     */
    public static final class Response extends AbstractComposite {

        /**
         * Pairs Response with AttributeMap as its raw type, which matches the constructor below.
         */
        @Keep
        public static final DecodeInfo<PutBlockUserButton.Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(PutBlockUserButton.Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap raw) {
            super(raw);
        }
    }
}
