/*
 * Describes the followers-list call. Param collects a user id and optional enduser id, limit and
 * page anchor into an AttributeMap, which the supplied encoder turns into R. Response decodes the
 * reply into an optional list of Body entries and a required isLast flag. Each Body is one
 * follower, with ids, display data and several fields kept as raw strings.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetUserFollowers
{
    public static final class Param<R> extends AbstractBuilder<R>
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<UserId>> ENDUSER_ID =
                Attribute.ofOptional(UserId.class, "enduser_id", false);
        @Keep
        public static final Attribute<Optional<Integer>> LIMIT =
                Attribute.ofOptional(Integer.class, "limit", false);
        @Keep
        public static final Attribute<Optional<Integer>> PAGE_ANCHOR =
                Attribute.ofOptional(Integer.class, "page_anchor", false);

        /**
         * Puts the three optional keys with null first. USER_ID is not put here, so it reaches the
         * map only once userId is called.
         */
        public Param(Function<AttributeMap, R> encoder)
        {
            super(encoder);

            putOptional(ENDUSER_ID, null);
            putOptional(LIMIT, null);
            putOptional(PAGE_ANCHOR, null);
        }

        /**
         * This uses put, not putOptional, because USER_ID is a plain attribute.
         */
        public Param<R> userId(UserId userId)
        {
            put(USER_ID, userId);
            return this;
        }

        public Param<R> enduserId(UserId enduserId)
        {
            putOptional(ENDUSER_ID, enduserId);
            return this;
        }

        /**
         * Takes a boxed Integer, so null can be passed, which repeats the null the constructor
         * put.
         */
        public Param<R> pageAnchor(Integer pageAnchor)
        {
            putOptional(PAGE_ANCHOR, pageAnchor);
            return this;
        }
    }

    /**
     * Holds one page of followers. body is null when its Optional is empty.
     */
    public static final class Response extends AbstractComposite
    {
        @Keep
        public static final Attribute<Optional<List<Body>>> BODY =
                Attribute.ofOptionalList(Body.class, "body", true);
        @Keep
        public static final Attribute<Boolean> IS_LAST =
                Attribute.of(Boolean.class, "is_last");
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final @Nullable List<Body> body;
        public final boolean isLast;

        @Keep
        public Response(AttributeMap map)
        {
            super(map);
            this.body = map.get(BODY).orElse(null);
            // isLast unboxes from Boolean, so a missing value throws NullPointerException.
            this.isLast = map.get(IS_LAST);
        }
    }

    public static final class Body extends AbstractComposite
    {
        @Keep
        public static final Attribute<UserId> USER_ID =
                Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<String>> NAME =
                Attribute.ofOptional(String.class, "name", true);
        /**
         * In this Body the image is a String, while GetTimelineScreen reads image keys as
         * UserImage.
         */
        @Keep
        public static final Attribute<Optional<String>> IMAGE =
                Attribute.ofOptional(String.class, "image", true);
        /**
         * has_followed, follow_id and created are stored as plain Strings. Nothing in this class
         * parses them into booleans or dates.
         */
        @Keep
        public static final Attribute<String> HAS_FOLLOWED =
                Attribute.of(String.class, "has_followed");
        @Keep
        public static final Attribute<String> FOLLOW_ID =
                Attribute.of(String.class, "follow_id");
        @Keep
        public static final Attribute<String> CREATED =
                Attribute.of(String.class, "created");
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE =
                Attribute.of(Boolean.class, "is_shop_page");
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final UserId userId;
        public final @Nullable String name;
        public final @Nullable String image;
        public final String hasFollowed;
        public final String followId;
        public final String created;
        public final boolean isShopPage;

        /**
         * Reads the fields in the order they are declared. Only name and image can come out null,
         * and isShopPage unboxes like isLast.
         */
        @Keep
        public Body(AttributeMap map)
        {
            super(map);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME).orElse(null);
            this.image = map.get(IMAGE).orElse(null);
            this.hasFollowed = map.get(HAS_FOLLOWED);
            this.followId = map.get(FOLLOW_ID);
            this.created = map.get(CREATED);
            this.isShopPage = map.get(IS_SHOP_PAGE);
        }
    }
}
