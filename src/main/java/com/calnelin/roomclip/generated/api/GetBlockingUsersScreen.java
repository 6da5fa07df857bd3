/*
 * Describes the blocked-users screen call as typed request and response shapes built on the apiref
 * attribute framework. Param fills an attribute map for the request, which holds only an optional
 * integer cursor, and its callback turns that map into a result of type R. The reply is decoded as
 * Response from an AttributeMap: its BODY attribute yields a Body, whose USERS list yields
 * BlockingUser entries, each reading its own keys. Paging works by copying Response.nextCursorMark
 * into Param.nextCursorMark for the next call. Both use the key next_cursor_mark and the Integer
 * type, so the value passes across unchanged.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

/**
 * Serves only as a namespace for the nested classes, and being abstract it cannot be instantiated.
 */
public abstract class GetBlockingUsersScreen {

    /**
     * A single blocked user in the list.
     */
    public static final class BlockingUser extends AbstractComposite {
        /**
         * The four final fields are read once in the constructor and never change afterwards.
         */
        public final UserId userId;
        public final String name;
        public final Image image;
        public final boolean isShopPage;

        @Keep
        public BlockingUser(AttributeMap map) {
            super(map);
            this.userId = map.get(USER_ID);
            this.name = map.get(NAME);
            // Image is optional, so users without an image get null here and views must handle that
            // case.
            this.image = map.get(IMAGE).orElse(null);
            // Auto-unboxing into a primitive boolean fails with an exception if map.get returns null,
            // so IS_SHOP_PAGE must hold a value.
            this.isShopPage = map.get(IS_SHOP_PAGE);
        }

        /**
         * Static attributes are initialized when the class loads, so they are ready before the
         * constructor above runs even though they are declared after it.
         */
        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<String> NAME = AttributeCompat.of(String.class, "name");
        @Keep
        public static final Attribute<Optional<Image>> IMAGE = AttributeCompat.ofOptional(Image.class, "image", false);
        /**
         * Declared as Boolean and not Optional, so the key is expected to be present in every user
         * entry.
         */
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

        /**
         * Pairs BlockingUser with AttributeMap as its input type, matching the single constructor
         * the class has.
         */
        @Keep
        public static final DecodeInfo<GetBlockingUsersScreen.BlockingUser, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetBlockingUsersScreen.BlockingUser.class, AttributeMap.class);
    }

    public static final class Body extends AbstractComposite {
        public final List<GetBlockingUsersScreen.BlockingUser> users;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            // Null and not empty when users is absent, so check before iterating.
            this.users = map.get(USERS).orElse(null);
        }

        @Keep
        public static final Attribute<Optional<List<GetBlockingUsersScreen.BlockingUser>>> USERS = AttributeCompat.ofOptionalList(GetBlockingUsersScreen.BlockingUser.class, "users", true);

        @Keep
        public static final DecodeInfo<GetBlockingUsersScreen.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetBlockingUsersScreen.Body.class, AttributeMap.class);
    }

    public static final class Param<R> extends AbstractBuilder<R> {

            /**
             * The callback maps the finished attribute map to R; Param has no method of its own
             * that produces a result.
             */
            public Param(Function<AttributeMap, R> callback) {
                super(callback);
                // Starts without a cursor, so the request begins at the first page of blocked users.
                putOptional(NEXT_CURSOR_MARK, null);
            }

            public GetBlockingUsersScreen.Param<R> nextCursorMark(Integer value) {
                // Send back the cursor from the last response to get the next page; null resets to the
                // first page.
                putOptional(NEXT_CURSOR_MARK, value);
                return this;
            }


            @Keep
            public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false); 

        }

    /**
     * 自分がブロックリストに追加しているユーザの一覧
     */
    public static final class Response extends AbstractComposite {
        /**
         * Held as a decoded Body object because BODY is typed with Body, not with a raw map.
         */
        public final GetBlockingUsersScreen.Body body;
        public final Integer nextCursorMark;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            this.body = map.get(BODY);
            // Null when the response has no cursor, which callers can take as the end of the
            // blocked-user list.
            this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
        }

        /**
         * BODY is a plain attribute and not Optional, unlike NEXT_CURSOR_MARK, so the constructor
         * reads it without orElse.
         */
        @Keep
        public static final Attribute<GetBlockingUsersScreen.Body> BODY = AttributeCompat.of(GetBlockingUsersScreen.Body.class, "body");
        @Keep
        public static final Attribute<Optional<Integer>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(Integer.class, "next_cursor_mark", false);

        @Keep
        public static final DecodeInfo<GetBlockingUsersScreen.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetBlockingUsersScreen.Response.class, AttributeMap.class);
    }
}
