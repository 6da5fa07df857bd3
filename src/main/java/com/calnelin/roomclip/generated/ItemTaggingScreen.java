/*
 * Typed model of one screen's request and reply. Param gathers a photo id and a language into a
 * builder, and Response decodes a reply map into nested objects. Decoding goes from Response to
 * Body, and Body branches into attached items, history items, shops and monitor info, whose
 * monitor items each carry an item dialog. Every composite reads its attributes from the same
 * bundle it passes to its AbstractComposite parent. Required values are stored as read, and
 * optional ones are unwrapped to null when empty. All classes are final and all decoded fields
 * final, so an object does not change after its constructor returns.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.generated.api.Language;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Holder class with no members of its own; it only groups the nested request and reply types under
 * one name.
 */
public final class ItemTaggingScreen {

    /**
     * Dialog content for one monitor item, reached through MonitorInfo.items and then
     * MonitorItem.itemDialog. Provider, image and item name are required attributes, and
     * description may be missing.
     */
    public static final class ItemDialog extends AbstractComposite
    {
        /**
         * Each Attribute constant pairs a value type with the key used to look it up in the
         * bundle, and the final field below it holds the value read from that key.
         */
        @Keep
        public static final Attribute<String> PROVIDER =
                Attribute.of(String.class, "provider");
        public final String provider;

        @Keep
        public static final Attribute<ItemImage> IMAGE =
                Attribute.of(ItemImage.class, "image");
        public final ItemImage image;

        @Keep
        public static final Attribute<String> ITEM_NAME =
                Attribute.of(String.class, "item_name");
        public final String itemName;

        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION =
                Attribute.ofOptional(String.class, "description", true);
        public final String description;

        @Keep
        public static final DecodeInfo<ItemDialog, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(ItemDialog.class, AttributeMap.class);

        @Keep
        public ItemDialog(AttributeMap bundle)
        {
            // Java requires super(bundle) to come first, so the parent receives the whole map
            // before any field is read from it.
            super(bundle);
            provider = bundle.get(PROVIDER);
            image = bundle.get(IMAGE);
            itemName = bundle.get(ITEM_NAME);
            // Optional attribute: orElse(null) stores null instead of an Optional when the reply
            // leaves out the description, so readers must null-check the field.
            description = bundle.get(DESCRIPTION).orElse(null);
        }
    }

    /**
     * One entry of MonitorInfo.items. It combines item identity (ItemId and AspItemId), title,
     * optional description, image, an attached flag and a nested ItemDialog.
     */
    public static final class MonitorItem extends AbstractComposite
    {
        @Keep
        public static final Attribute<String> TITLE =
                Attribute.of(String.class, "title");
        public final String title;

        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION =
                Attribute.ofOptional(String.class, "description", true);
        public final String description;

        @Keep
        public static final Attribute<ItemId> ITEM_ID =
                Attribute.of(ItemId.class, "item_id");
        public final ItemId itemId;

        @Keep
        public static final Attribute<AspItemId> ASP_ITEM_ID =
                Attribute.of(AspItemId.class, "asp_item_id");
        public final AspItemId aspItemId;

        @Keep
        public static final Attribute<ItemImage> IMAGE =
                Attribute.of(ItemImage.class, "image");
        public final ItemImage image;

        @Keep
        public static final Attribute<Boolean> IS_ATTACHED =
                Attribute.of(Boolean.class, "is_attached");
        public final boolean isAttached;

        @Keep
        public static final Attribute<ItemDialog> ITEM_DIALOG =
                Attribute.of(ItemDialog.class, "item_dialog");
        public final ItemDialog itemDialog;

        @Keep
        public static final DecodeInfo<MonitorItem, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(MonitorItem.class, AttributeMap.class);

        @Keep
        public MonitorItem(AttributeMap bundle)
        {
            super(bundle);
            title = bundle.get(TITLE);
            description = bundle.get(DESCRIPTION).orElse(null);
            itemId = bundle.get(ITEM_ID);
            aspItemId = bundle.get(ASP_ITEM_ID);
            image = bundle.get(IMAGE);
            // The Boolean read from the bundle is unboxed into a primitive field, so a null value
            // here would throw NullPointerException rather than give false.
            isAttached = bundle.get(IS_ATTACHED);
            itemDialog = bundle.get(ITEM_DIALOG);
        }
    }

    /**
     * An optional message plus a required list of MonitorItem. Body holds this object as its
     * optional monitors attribute.
     */
    public static final class MonitorInfo extends AbstractComposite
    {
        @Keep
        public static final Attribute<Optional<String>> MESSAGE =
                Attribute.ofOptional(String.class, "message", true);
        public final String message;

        @Keep
        public static final Attribute<List<MonitorItem>> ITEMS =
                Attribute.ofList(MonitorItem.class, "items");
        public final List<MonitorItem> items;

        @Keep
        public static final DecodeInfo<MonitorInfo, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(MonitorInfo.class, AttributeMap.class);

        @Keep
        public MonitorInfo(AttributeMap bundle)
        {
            super(bundle);
            message = bundle.get(MESSAGE).orElse(null);
            // Read with get directly, unlike the optional lists in Shops and Body, so this list
            // has no orElse fallback.
            items = bundle.get(ITEMS);
        }
    }

    /**
     * One shop entry with an ApiCode, a name and two flags. The flags are unboxed to primitive
     * booleans in the same way as in MonitorItem.
     */
    public static final class Shop extends AbstractComposite
    {
        @Keep
        public static final Attribute<ApiCode> API_CODE =
                Attribute.of(ApiCode.class, "api_code");
        public final ApiCode apiCode;

        @Keep
        public static final Attribute<String> SHOP_NAME =
                Attribute.of(String.class, "shop_name");
        public final String shopName;

        @Keep
        public static final Attribute<Boolean> IS_NEW =
                Attribute.of(Boolean.class, "is_new");
        public final boolean isNew;

        @Keep
        public static final Attribute<Boolean> IS_PICKUP =
                Attribute.of(Boolean.class, "is_pickup");
        public final boolean isPickup;

        @Keep
        public static final DecodeInfo<Shop, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Shop.class, AttributeMap.class);

        @Keep
        public Shop(AttributeMap bundle)
        {
            super(bundle);
            apiCode = bundle.get(API_CODE);
            shopName = bundle.get(SHOP_NAME);
            isNew = bundle.get(IS_NEW);
            isPickup = bundle.get(IS_PICKUP);
        }
    }

    /**
     * Splits shops into displayed and undisplayed lists, and either list may be absent. Body still
     * requires this composite even when both lists inside it are missing.
     */
    public static final class Shops extends AbstractComposite
    {
        @Keep
        public static final Attribute<Optional<List<Shop>>> DISPLAYED_SHOPS =
                Attribute.ofOptionalList(Shop.class, "displayed_shops", true);
        public final List<Shop> displayedShops;

        @Keep
        public static final Attribute<Optional<List<Shop>>> UNDISPLAYED_SHOPS =
                Attribute.ofOptionalList(Shop.class, "undisplayed_shops", true);
        public final List<Shop> undisplayedShops;

        @Keep
        public static final DecodeInfo<Shops, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Shops.class, AttributeMap.class);

        @Keep
        public Shops(AttributeMap bundle)
        {
            super(bundle);
            // A missing list gives null rather than an empty list, so callers must test each field
            // for null before iterating.
            displayedShops = bundle.get(DISPLAYED_SHOPS).orElse(null);
            undisplayedShops = bundle.get(UNDISPLAYED_SHOPS).orElse(null);
        }
    }

    /**
     * Item entry for Body.historyItems. Its nine attributes match the first nine of AttachedItem,
     * with the same keys in the same order, but it has no location marker.
     */
    public static final class HistoryItem extends AbstractComposite
    {
        @Keep
        public static final Attribute<ItemId> ITEM_ID =
                Attribute.of(ItemId.class, "item_id");
        public final ItemId itemId;

        @Keep
        public static final Attribute<String> TITLE =
                Attribute.of(String.class, "title");
        public final String title;

        @Keep
        public static final Attribute<AspItemId> ASP_ITEM_ID =
                Attribute.of(AspItemId.class, "asp_item_id");
        public final AspItemId aspItemId;

        @Keep
        public static final Attribute<ItemImage> IMAGE =
                Attribute.of(ItemImage.class, "image");
        public final ItemImage image;

        @Keep
        public static final Attribute<Optional<String>> BRAND =
                Attribute.ofOptional(String.class, "brand", true);
        public final String brand;

        @Keep
        public static final Attribute<Optional<String>> CATEGORY =
                Attribute.ofOptional(String.class, "category", true);
        public final String category;

        /**
         * The price is a required String rather than a number, while its unit is optional. For
         * example, a reply with view_price but no view_price_unit leaves viewPriceUnit null.
         */
        @Keep
        public static final Attribute<String> VIEW_PRICE =
                Attribute.of(String.class, "view_price");
        public final String viewPrice;

        @Keep
        public static final Attribute<Optional<String>> VIEW_PRICE_UNIT =
                Attribute.ofOptional(String.class, "view_price_unit", true);
        public final String viewPriceUnit;

        @Keep
        public static final Attribute<Boolean> IS_ATTACHED =
                Attribute.of(Boolean.class, "is_attached");
        public final boolean isAttached;

        @Keep
        public static final DecodeInfo<HistoryItem, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(HistoryItem.class, AttributeMap.class);

        @Keep
        public HistoryItem(AttributeMap bundle)
        {
            super(bundle);
            itemId = bundle.get(ITEM_ID);
            title = bundle.get(TITLE);
            aspItemId = bundle.get(ASP_ITEM_ID);
            image = bundle.get(IMAGE);
            brand = bundle.get(BRAND).orElse(null);
            category = bundle.get(CATEGORY).orElse(null);
            viewPrice = bundle.get(VIEW_PRICE);
            viewPriceUnit = bundle.get(VIEW_PRICE_UNIT).orElse(null);
            isAttached = bundle.get(IS_ATTACHED);
        }
    }

    /**
     * Rectangle given by left, top, width and height, attached optionally to an AttachedItem. Each
     * value arrives as a Double and is unboxed into a primitive double field.
     */
    public static final class LocationMarkerCoordinate extends AbstractComposite
    {
        @Keep
        public static final Attribute<Double> LEFT =
                Attribute.of(Double.class, "left");
        public final double left;

        @Keep
        public static final Attribute<Double> TOP =
                Attribute.of(Double.class, "top");
        public final double top;

        @Keep
        public static final Attribute<Double> WIDTH =
                Attribute.of(Double.class, "width");
        public final double width;

        @Keep
        public static final Attribute<Double> HEIGHT =
                Attribute.of(Double.class, "height");
        public final double height;

        @Keep
        public static final DecodeInfo<LocationMarkerCoordinate, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(LocationMarkerCoordinate.class, AttributeMap.class);

        @Keep
        public LocationMarkerCoordinate(AttributeMap bundle)
        {
            super(bundle);
            // A null for any of the four coordinates would throw NullPointerException on unboxing
            // here, before the remaining fields are set.
            left = bundle.get(LEFT);
            top = bundle.get(TOP);
            width = bundle.get(WIDTH);
            height = bundle.get(HEIGHT);
        }
    }

    /**
     * Entry of Body.attachedItems: the same item fields as HistoryItem plus an optional
     * LocationMarkerCoordinate.
     */
    public static final class AttachedItem extends AbstractComposite
    {
        @Keep
        public static final Attribute<ItemId> ITEM_ID =
                Attribute.of(ItemId.class, "item_id");
        public final ItemId itemId;

        @Keep
        public static final Attribute<String> TITLE =
                Attribute.of(String.class, "title");
        public final String title;

        @Keep
        public static final Attribute<AspItemId> ASP_ITEM_ID =
                Attribute.of(AspItemId.class, "asp_item_id");
        public final AspItemId aspItemId;

        @Keep
        public static final Attribute<ItemImage> IMAGE =
                Attribute.of(ItemImage.class, "image");
        public final ItemImage image;

        @Keep
        public static final Attribute<Optional<String>> BRAND =
                Attribute.ofOptional(String.class, "brand", true);
        public final String brand;

        @Keep
        public static final Attribute<Optional<String>> CATEGORY =
                Attribute.ofOptional(String.class, "category", true);
        public final String category;

        @Keep
        public static final Attribute<String> VIEW_PRICE =
                Attribute.of(String.class, "view_price");
        public final String viewPrice;

        @Keep
        public static final Attribute<Optional<String>> VIEW_PRICE_UNIT =
                Attribute.ofOptional(String.class, "view_price_unit", true);
        public final String viewPriceUnit;

        @Keep
        public static final Attribute<Boolean> IS_ATTACHED =
                Attribute.of(Boolean.class, "is_attached");
        public final boolean isAttached;

        /**
         * ofOptional gets false as its third argument here, as does MONITORS in Body, whereas
         * every optional String and list in this class passes true. Keep that split when adding
         * attributes.
         */
        @Keep
        public static final Attribute<Optional<LocationMarkerCoordinate>> LOCATION_MARKER_COORDINATE =
                Attribute.ofOptional(LocationMarkerCoordinate.class, "location_marker_coordinate", false);
        public final LocationMarkerCoordinate locationMarkerCoordinate;

        @Keep
        public static final DecodeInfo<AttachedItem, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(AttachedItem.class, AttributeMap.class);

        @Keep
        public AttachedItem(AttributeMap bundle)
        {
            super(bundle);
            itemId = bundle.get(ITEM_ID);
            title = bundle.get(TITLE);
            aspItemId = bundle.get(ASP_ITEM_ID);
            image = bundle.get(IMAGE);
            brand = bundle.get(BRAND).orElse(null);
            category = bundle.get(CATEGORY).orElse(null);
            viewPrice = bundle.get(VIEW_PRICE);
            viewPriceUnit = bundle.get(VIEW_PRICE_UNIT).orElse(null);
            isAttached = bundle.get(IS_ATTACHED);
            // A missing marker leaves the field null, so callers must check for null before
            // reading the rectangle.
            locationMarkerCoordinate = bundle.get(LOCATION_MARKER_COORDINATE).orElse(null);
        }
    }

    /**
     * Payload of the reply. Only shops is required, and attached items, history items and monitors
     * become null when missing.
     */
    public static final class Body extends AbstractComposite
    {
        @Keep
        public static final Attribute<Optional<List<AttachedItem>>> ATTACHED_ITEMS =
                Attribute.ofOptionalList(AttachedItem.class, "attached_items", true);
        public final List<AttachedItem> attachedItems;

        @Keep
        public static final Attribute<Optional<List<HistoryItem>>> HISTORY_ITEMS =
                Attribute.ofOptionalList(HistoryItem.class, "history_items", true);
        public final List<HistoryItem> historyItems;

        @Keep
        public static final Attribute<Shops> SHOPS =
                Attribute.of(Shops.class, "shops");
        public final Shops shops;

        @Keep
        public static final Attribute<Optional<MonitorInfo>> MONITORS =
                Attribute.ofOptional(MonitorInfo.class, "monitors", false);
        public final MonitorInfo monitors;

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Body.class, AttributeMap.class);

        @Keep
        public Body(AttributeMap bundle)
        {
            super(bundle);
            attachedItems = bundle.get(ATTACHED_ITEMS).orElse(null);
            historyItems = bundle.get(HISTORY_ITEMS).orElse(null);
            shops = bundle.get(SHOPS);
            monitors = bundle.get(MONITORS).orElse(null);
        }
    }

    /**
     * Top-level reply object. Its one required body attribute is the root from which every other
     * type in this class is reached.
     */
    public static final class Response extends AbstractComposite
    {
        @Keep
        public static final Attribute<Body> BODY =
                Attribute.of(Body.class, "body");
        public final Body body;

        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
                DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap bundle)
        {
            super(bundle);
            body = bundle.get(BODY);
        }
    }

    /**
     * Request builder. The factory, a function from AttributeMap to the caller's result type R, is
     * handed to AbstractBuilder. Each setter stores one attribute and returns this, so calls
     * chain, e.g. new Param<>(f).photoId(id).language(lang).
     */
    public static final class Param<R> extends AbstractBuilder<R>
    {
        /**
         * Both request attributes use Attribute.of rather than ofOptional, and the constructor
         * puts no defaults. They get values only through the setters.
         */
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
                Attribute.of(PhotoId.class, "photo_id");

        @Keep
        public static final Attribute<Language> LANGUAGE =
                Attribute.of(Language.class, "language");

        public Param(Function<AttributeMap, R> factory)
        {
            super(factory);
        }

        public Param<R> photoId(PhotoId photoId)
        {
            put(PHOTO_ID, photoId);
            return this;
        }

        /**
         * Stores the language under its key and returns the same builder, so the two setters can
         * be called in either order.
         */
        public Param<R> language(Language language)
        {
            put(LANGUAGE, language);
            return this;
        }
    }

}
