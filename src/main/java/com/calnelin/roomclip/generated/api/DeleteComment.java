/*
 * Describes the comment deletion call: Param collects comment_id, user_id and token into a request
 * map for the creator function, and Response wraps the reply map without reading any field from
 * it.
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

public abstract class DeleteComment {

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<CommentId> COMMENT_ID = AttributeCompat.of(CommentId.class, "comment_id");
        @Keep public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
        @Keep public static final Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");
        /**
         * The constructor puts nothing, so every attribute reaches the map only through a setter
         * or a direct put, and TOKEN has no setter here.
         */
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
        }
        /**
         * Both setters use put because neither attribute is optional.
         */
        public DeleteComment.Param<R> commentId(CommentId $value) { put(COMMENT_ID, $value); return this; }
        public DeleteComment.Param<R> userId(UserId $value) { put(USER_ID, $value); return this; }
    }

    /**
     * Response with no typed fields; it is built only through DECODE_INFO from the decoded attribute
     * map.
     */
    public static final class Response extends AbstractComposite {
        @Keep public Response(AttributeMap self) { super(self); }
        @Keep public static final DecodeInfo<DeleteComment.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DeleteComment.Response.class, AttributeMap.class);

    }
}
