/*
 * Describes the request for ending a mute between two users and its untyped reply; Param builds
 * the map that the creator function turns into R.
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

public abstract class DeleteMute {

    /**
     * Parameters for removing a mute: muter_id and mute_id name the two users, and the token goes in
     * only through put.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<UserId> MUTER_ID = AttributeCompat.of(UserId.class, "muter_id");
        /**
         * MUTER_ID and MUTEE_ID are both UserId, so the compiler does not catch the two users
         * being swapped between muterId and muteeId.
         */
        @Keep public static final Attribute<UserId> MUTEE_ID = AttributeCompat.of(UserId.class, "mutee_id");
        @Keep public static final Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");
        /**
         * Puts nothing itself, so the map holds only what the setters and direct puts add.
         */
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
        }
        public DeleteMute.Param<R> muterId(UserId $value) { put(MUTER_ID, $value); return this; }
        public DeleteMute.Param<R> muteeId(UserId $value) { put(MUTEE_ID, $value); return this; }
    }

    /**
     * Response with no typed fields, built through DECODE_INFO.
     */
    public static final class Response extends AbstractComposite {
        /**
         * The reply map goes straight to AbstractComposite and no field is read from it.
         */
        @Keep public Response(AttributeMap self) { super(self); }
        @Keep public static final DecodeInfo<DeleteMute.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteMute.Response.class, AttributeMap.class);
    }
}
