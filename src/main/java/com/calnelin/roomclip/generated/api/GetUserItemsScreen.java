/*
 * Describes a GET call to the user items screen endpoint and decodes its reply into a Response
 * holding a list of Item entries and a next-page token. A caller gets a Param from request and
 * sets userId, and optionally page. The Param's end function then turns the map into a Future of
 * Response, decoded through Response.DECODE_INFO. Absent optional reply keys become null fields.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.ApiDesc;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * ユーザーのアイテム一覧画面用GETリクエスト
 */
public abstract class GetUserItemsScreen {

    /**
     * Unlike GetUserFolders, the path has no placeholder and the flag passed to callback is false.
     * The user id is set only as the user_id attribute on the Param.
     */
    public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response> request =
            new ApiDesc<>(service -> new Param<>(ApiDesc.callback(service,
                    false,
                    "GET",
                    "/v2/2111/user_items_screen",

                    Response.DECODE_INFO)));

    public static final class Response extends  AbstractComposite {
        /**
         * アイテム情報
         */
        public final List<Item> items;

        /**
         * 次ページのトークン
         */
        public final String next;

        @Keep
        public Response(AttributeMap args) {
            super(args);
            items = args.get(ITEMS).orElse(null);
            // Null when the reply has no next key, and items is likewise null rather than empty
            // when items is missing.
            next = args.get(NEXT).orElse(null);
        }

        @Keep
        public static final Attribute<Optional<List<Item>>> ITEMS = AttributeCompat.ofOptionalList(Item.class, "items", true);

        @Keep
        public static final Attribute<Optional<String>> NEXT = AttributeCompat.ofOptional(String.class, "next", true);

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
    }


    public static final class Item extends  AbstractComposite {
        /**
         * item id
         */
        public final ItemId itemId;

        /**
         * 写真情報
         */
        public final Image image;

        @Keep
        public Item(AttributeMap args) {
            super(args);
            // Both item attributes are required, so they are read without an orElse fallback and
            // are never wrapped in Optional.
            itemId = args.get(ITEM_ID);
            image = args.get(IMAGE);
        }

        @Keep
        public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

        @Keep
        public static final Attribute<Image> IMAGE = AttributeCompat.of(Image.class, "image");

        @Keep
        public static final DecodeInfo<Item, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Item.class, AttributeMap.class);
    }


    public static final class Param<R> extends AbstractBuilder<R> {
        public Param(Function<AttributeMap, R> end) {
            super(end);
            // Seeds page as empty up front, so the key is present even if page() is never called.
            // Calling page(null) later leaves the same state.
            putOptional(PAGE, null);
        }

        /**
         * 対象ユーザーID
         */
        public Param<R> userId(UserId v) {
            put(USER_ID, v);
            return this;
        }
        @Keep
        public static final Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        /**
         * 表示ページトークン
         */
        public Param<R> page(String v) {
            putOptional(PAGE, v);
            return this;
        }
        /**
         * Its third argument is false, unlike every optional response attribute in these files,
         * all of which pass true.
         */
        @Keep
        public static final Attribute<Optional<String>> PAGE = AttributeCompat.ofOptional(String.class, "page", false);
    }
}
