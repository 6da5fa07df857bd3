/*
 * Describes creating a follow between two users. Param stores the follower and followee ids and
 * passes its map to the caller's converter. The reply decodes into Response, which takes a single
 * Body from its map under "body". Body then copies the follow id, both user ids and the two date
 * strings into final fields. Unlike the sibling files, these attributes come from Attribute.of
 * inside static blocks, and each class assigns DECODE_INFO last in its block.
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

public abstract class PostFollow {

    /**
     * Decoded body of the follow-creation response. The fields are read once from the attribute map at
     * construction.
     */
    public static final class Body extends AbstractComposite {
      /**
       * These statics are blank finals assigned in the static block below. Java runs that block
       * before any instance exists, so the constructor never reads an unassigned attribute.
       */
      @Keep
      public static final Attribute<FollowId> FOLLOW_ID;

      /**
       * The reply uses the keys following_id and followed_id, while the request in Param uses
       * follower_id and followee_id.
       */
      @Keep
      public static final Attribute<UserId> FOLLOWING_ID;

      @Keep
      public static final Attribute<UserId> FOLLOWED_ID;

      @Keep
      public static final Attribute<DateStr> CREATED;

      @Keep
      public static final Attribute<DateStr> MODIFIED;

      @Keep
      public static final DecodeInfo<PostFollow.Body, AttributeMap> DECODE_INFO;

      /**
       * Each field is final and filled once from the map, so a Body does not change after
       * decoding.
       */
      public final FollowId followId;

      public final UserId followingId;

      public final UserId followedId;

      public final DateStr created;

      public final DateStr modified;

      /**
       * Kept because DECODE_INFO locates this (AttributeMap) constructor by reflection through
       * fromClass. Removing or renaming it breaks decoding.
       */
      @androidx.annotation.Keep
      public Body(AttributeMap map) {
        super(map);
        // No null checks are made here, so any field absent from the map is stored as whatever map.get
        // returns for it.
        this.followId = map.get(FOLLOW_ID);
        // followingId and followedId share the UserId type. Only their keys tell the two users
        // apart.
        this.followingId = map.get(FOLLOWING_ID);
        this.followedId = map.get(FOLLOWED_ID);
        this.created = map.get(CREATED);
        this.modified = map.get(MODIFIED);
      }

      static {
        FOLLOW_ID = Attribute.of(FollowId.class, "follow_id");
        FOLLOWING_ID = Attribute.of(UserId.class, "following_id");
        FOLLOWED_ID = Attribute.of(UserId.class, "followed_id");
        CREATED = Attribute.of(DateStr.class, "created");
        MODIFIED = Attribute.of(DateStr.class, "modified");
        // Must come after the attribute assignments in this block, so that the statics are set before
        // any decoding through this info.
        DECODE_INFO = DecodeInfo.fromClass(PostFollow.Body.class, AttributeMap.class);
      }
    }

    /**
     * Request builder for creating a follow. Each setter stores a value in the attribute map and
     * returns this, for chaining.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
      /**
       * フォローしているユーザのID
       */
      @Keep
      public static final Attribute<UserId> FOLLOWER_ID;

      /**
       * フォローされているユーザのID
       */
      @Keep
      public static final Attribute<UserId> FOLLOWEE_ID;

      /**
       * トークン
       */
      @Keep
      public static final Attribute<String> TOKEN;

      /**
       * The function turns the collected AttributeMap into the caller's result type R.
       */
      public Param(Function<AttributeMap, R> function) {
        // Only the converter is stored. Neither user id has a default.
        super(function);
      }

      /**
       * followeeId and followerId both take a UserId, so swapped arguments still compile.
       */
      public PostFollow.Param<R> followeeId(UserId value) {
        this.put(FOLLOWEE_ID, value);
        return this;
      }

      /**
       * followerId writes to FOLLOWER_ID, not FOLLOWEE_ID, despite the near-identical names.
       */
      public PostFollow.Param<R> followerId(UserId value) {
        this.put(FOLLOWER_ID, value);
        return this;
      }

      static {
        // Java runs this block when Param is initialised, before any setter can execute, so put
        // never receives an unassigned attribute.
        FOLLOWER_ID = Attribute.of(UserId.class, "follower_id");
        FOLLOWEE_ID = Attribute.of(UserId.class, "followee_id");
        TOKEN = Attribute.of(String.class, "token");
      }
    }

    /**
     * Wrapper around the follow response. It holds a single decoded body.
     */
    public static final class Response extends AbstractComposite {
      /**
       * BODY is a single PostFollow.Body, not a list as in PostComment's reply.
       */
      @Keep
      public static final Attribute<PostFollow.Body> BODY;

      @Keep
      public static final DecodeInfo<PostFollow.Response, AttributeMap> DECODE_INFO;

      public final PostFollow.Body body;

      /**
       * Reached by reflection through DECODE_INFO, which is why it is kept.
       */
      @Keep
      public Response(AttributeMap map) {
        super(map);
        // body is read with a plain get, so a missing body key is stored as whatever map.get
        // returns for it.
        this.body = map.get(BODY);
      }

      static {
        BODY = Attribute.of(PostFollow.Body.class, "body");
        // Set last in this block, after BODY, so the attribute exists before the decode info is built.
        DECODE_INFO = DecodeInfo.fromClass(PostFollow.Response.class, AttributeMap.class);
      }
    }
}
