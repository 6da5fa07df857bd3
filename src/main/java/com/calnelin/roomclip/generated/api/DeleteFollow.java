/*
 * Describes deleting a follow: Param collects the two user ids and the token into a map for func,
 * and the reply decodes as Response. Response's body is the Body record, which holds the follow
 * id, both user ids and two DateStr timestamps. Every Body attribute is declared with
 * Attribute.of, so none has a fallback and all five fields take whatever the map returns.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public abstract class DeleteFollow {

    /**
     * Decoded form of the record returned under "body" after a follow is deleted. Each Attribute's
     * string is the wire key, so renaming a constant is safe but changing its string breaks decoding.
     */
    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<FollowId> FOLLOW_ID = Attribute.of(
                FollowId.class, "follow_id");

        /**
         * The reply names the users following_id and followed_id, while the request uses
         * follower_id and followee_id, so the key strings differ between request and reply.
         */
        @Keep
        public static final Attribute<UserId> FOLLOWING_ID = Attribute.of(
                UserId.class, "following_id");

        @Keep
        public static final Attribute<UserId> FOLLOWED_ID = Attribute.of(
                UserId.class, "followed_id");

        /**
         * created and modified stay DateStr as decoded; nothing here parses them.
         */
        @Keep
        public static final Attribute<DateStr> CREATED = Attribute.of(
                DateStr.class, "created");

        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(
                DateStr.class, "modified");

        @Keep
        public static final DecodeInfo<DeleteFollow.Body, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(DeleteFollow.Body.class, AttributeMap.class);

        public final FollowId followId;

        public final UserId followingId;

        public final UserId followedId;

        public final DateStr created;

        public final DateStr modified;

        @Keep
        public Body(final AttributeMap src) {
            // The superclass gets the whole map before any field is read from it.
            super(src);

            this.followId = src.get(FOLLOW_ID);
            this.followingId = src.get(FOLLOWING_ID);
            this.followedId = src.get(FOLLOWED_ID);
            this.created = src.get(CREATED);
            this.modified = src.get(MODIFIED);
        }
    }

    /**
     * Builds the request map for deleting a follow, and func turns the finished map into R.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * FOLLOWER_ID and FOLLOWEE_ID are both UserId, so passing the users to the wrong setters
         * still compiles.
         */
        @Keep
        public static final Attribute<UserId> FOLLOWER_ID = Attribute.of(
                UserId.class, "follower_id");

        @Keep
        public static final Attribute<UserId> FOLLOWEE_ID = Attribute.of(
                UserId.class, "followee_id");

        /**
         * TOKEN has no setter here, so it is only filled if the superclass or the caller puts it.
         */
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(
                String.class, "token");

        /**
         * The constructor puts nothing of its own, so only the setters and direct puts fill the
         * map.
         */
        public Param(final Function<AttributeMap, R> func) {
            super(func);
        }

        /**
         * Each setter returns this so calls can be chained.
         */
        public DeleteFollow.Param<R> followeeId(final UserId value) {
            this.put(FOLLOWEE_ID, value);
            return this;
        }

        /**
         * Setter order does not matter, since each setter writes only its own attribute.
         */
        public DeleteFollow.Param<R> followerId(final UserId value) {
            this.put(FOLLOWER_ID, value);
            return this;
        }
    }

    /**
     * Outer wrapper of the response, where the record sits under the "body" key.
     */
    public static final class Response extends AbstractComposite {
        /**
         * BODY is required, so the response field is set from the map without any default.
         */
        @Keep
        public static final Attribute<DeleteFollow.Body> BODY = Attribute.of(
                DeleteFollow.Body.class, "body");

        @Keep
        public static final DecodeInfo<DeleteFollow.Response, AttributeMap> DECODE_INFO = DecodeInfo
                .fromClass(DeleteFollow.Response.class, AttributeMap.class);

        public final DeleteFollow.Body body;

        @Keep
        public Response(final AttributeMap src) {
            super(src);

            // The nested map is decoded as DeleteFollow.Body through its own DECODE_INFO.
            this.body = src.get(BODY);
        }
    }
}
