/*
 * Describes the request that favorites a tag for a user, and its reply. Param stores the user id
 * and tag id in its attribute map and turns that map into the caller's result through the supplied
 * function. Response only wraps the decoded map and declares the DECODE_INFO used to build it.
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

public abstract class PostFavoriteTag {

    /**
     * Paramクラス
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Request parameters for favoriting a tag; USER_ID, TAG_ID and TOKEN are required.
         */
        @Keep
        public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        /**
         * TAG_ID uses the dedicated TagId type, so a UserId cannot be stored here by mistake.
         */
        @Keep
        public final static Attribute<TagId> TAG_ID = AttributeCompat.of(TagId.class, "tag_id");

        @Keep
        public final static Attribute<String> TOKEN = AttributeCompat.of(String.class, "token");

        /**
         * No optional fields exist, so nothing is seeded here.
         */
        public Param(Function<AttributeMap, R> resultConverter) {
            super(resultConverter);
        }

        /**
         * Stores the user under USER_ID and returns this, so tagId can be chained after it.
         */
        public PostFavoriteTag.Param<R> userId(UserId userId) {
            put(USER_ID, userId);
            return this;
        }

        /**
         * The two setters are independent and can be called in either order.
         */
        public PostFavoriteTag.Param<R> tagId(TagId tagId) {
            put(TAG_ID, tagId);
            return this;
        }

    }

    /**
     * Responseクラス
     */
    public static final class Response extends AbstractComposite {

        /**
         * Reply to the favorite-tag call; nothing is read from it.
         */
        @Keep
        public final static DecodeInfo<PostFavoriteTag.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PostFavoriteTag.Response.class, AttributeMap.class);

        /**
         * Only hands the map to the base class.
         */
        @Keep
        public Response(AttributeMap res) {
            super(res);
        }

    }
}
