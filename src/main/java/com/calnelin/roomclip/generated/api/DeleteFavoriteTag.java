/*
 * Describes the request for removing a tag from a user's favorites and its untyped reply; Param
 * builds the map that the creator function turns into R.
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

public abstract class DeleteFavoriteTag {

    /**
     * Parameters for removing a favorite tag. The user and tag ids have chained setters, and the token
     * goes in only through put.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
        /**
         * TagId here is the one in this class's own package, since no other TagId is imported.
         */
        @Keep public static final Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");
        @Keep public static final Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");
        /**
         * Puts nothing up front, unlike GetTag.Param, so the map has no user_id or tag_id until
         * the matching setter runs.
         */
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
        }
        public DeleteFavoriteTag.Param<R> userId(UserId $value) { put(USER_ID, $value); return this; }
        public DeleteFavoriteTag.Param<R> tagId(TagId $value) { put(TAG_ID, $value); return this; }
    }

    /**
     * Response with no typed fields, built through DECODE_INFO.
     */
    public static final class Response extends AbstractComposite {
        @Keep public Response(AttributeMap self) { super(self); }
        @Keep public static final DecodeInfo<DeleteFavoriteTag.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteFavoriteTag.Response.class, AttributeMap.class);

    }
}
