/*
 * Describes one API call, a GET to /v2/2110/screen/want_items_screen. The static request hands
 * createParam to ApiDesc, the caller fills in a page and a user id on the returned Param, and the
 * reply is decoded into a Response holding two optional lists of Item plus an optional next
 * string. Param, Response and Item each declare their keys as static Attribute constants, and
 * their methods and constructors write or read an AttributeMap through those keys.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.api.ApiService;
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
 * GetWantItemsScreenのPojoクラス
 */
public abstract class GetWantItemsScreen {
    /**
     * Passes createParam to ApiDesc as a method reference, so a Param is built from whatever
     * ApiService ApiDesc supplies to it.
     */
    public static final ApiDesc<Param<ApiDesc.Future<Response>>, Response> request = new ApiDesc<Param<ApiDesc.Future<Response>>, Response>(GetWantItemsScreen::createParam);

    private static Param createParam(ApiService service) {
        // The Param's result converter is the callback from ApiDesc.callback, which binds the
        // method, the path and Response.DECODE_INFO together; this is why the result type is a
        // Future of Response.
        return new Param<ApiDesc.Future<Response>>(
                ApiDesc.callback(service, false, "GET", "/v2/2110/screen/want_items_screen", Response.DECODE_INFO));
    }

    public static final class Param<R> extends AbstractBuilder<R> {

        @Keep
        public final static Attribute<Optional<String>> PAGE = AttributeCompat.ofOptional(String.class, "page", false);

        @Keep
        public final static Attribute<UserId> USER_ID = AttributeCompat.of(UserId.class, "user_id");

        public Param(Function<AttributeMap, R> resultConverter) {
            super(resultConverter);
            // Starts PAGE at null and page() later replaces it, while USER_ID gets no starting
            // value here and is set only through userId().
            putOptional(PAGE, null);
        }

        /**
         * Each setter returns this so calls can be chained, for example page(p).userId(id) on one
         * Param.
         */
        public Param<R> page(String page) {
            putOptional(PAGE, page);
            return this;
        }

        public Param<R> userId(UserId userId) {
            put(USER_ID, userId);
            return this;
        }

    }

    public static final class Response extends AbstractComposite {

        @Keep
        public final static DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public final static Attribute<Optional<List<Item>>> RCS_ITEMS = AttributeCompat.ofOptionalList(Item.class, "rcs_items", true);

        @Keep
        public final static Attribute<Optional<List<Item>>> AFFILIATE_ITEMS = AttributeCompat.ofOptionalList(Item.class, "affiliate_items", true);

        @Keep
        public final static Attribute<Optional<String>> NEXT = AttributeCompat.ofOptional(String.class, "next", true);

        public final List<Item> rcsItems;

        public final List<Item> affiliateItems;

        public final String next;

        @Keep
        public Response(AttributeMap res) {
            super(res);
            // orElse(null) turns an absent key into null, so any reader must null-check rcsItems,
            // affiliateItems and next before use.
            this.rcsItems = res.get(RCS_ITEMS).orElse(null);
            this.affiliateItems = res.get(AFFILIATE_ITEMS).orElse(null);
            this.next = res.get(NEXT).orElse(null);
        }

    }

    public static final class Item extends AbstractComposite {

        @Keep
        public final static DecodeInfo<Item, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Item.class, AttributeMap.class);

        @Keep
        public final static Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

        @Keep
        public final static Attribute<Image> IMAGE = AttributeCompat.of(Image.class, "image");

        public final ItemId itemId;

        public final Image image;

        @Keep
        public Item(AttributeMap res) {
            super(res);
            // ITEM_ID and IMAGE are plain attributes rather than Optional ones, so these fields
            // are read directly with no orElse fallback.
            this.itemId = res.get(ITEM_ID);
            this.image = res.get(IMAGE);
        }

    }

}
