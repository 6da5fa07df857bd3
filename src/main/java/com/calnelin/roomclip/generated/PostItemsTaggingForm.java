/*
 * Builds the request for tagging several items on one photo, and describes the types nested in it.
 * Param holds a photo id and an optional list of Item. Each Item and LocationMarker is itself a
 * builder whose result is an AttributeMap, so its values are gathered with the same put and
 * putOptional calls and can sit inside Param's items key. Item holds an asp item id, an
 * ItemTaggingType and an optional LocationMarker with four doubles. ItemTaggingType is a closed
 * set of four string constants, decoded through one constructor and built through static
 * factories.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Functions;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class PostItemsTaggingForm {

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");
        @Keep
        public static final Attribute<Optional<List<Item>>> ITEMS = Attribute.ofOptionalList(Item.class, "items", true);

        public Param(Function<AttributeMap, R> f) {
            // No key is seeded here, so items has no entry until the items setter runs.
            super(f);
        }

        public Param<R> photoId(PhotoId v) {
            put(PHOTO_ID, v);
            return this;
        }

        /**
         * Each element is an Item builder carrying its own values; the list as a whole is written
         * through putOptional.
         */
        public Param<R> items(List<Item> v) {
            putOptional(ITEMS, v);
            return this;
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        @Keep
        public Response(AttributeMap attr) {
            super(attr);
        }
    }

    /**
     * Functions.identity() gives this builder AttributeMap as its result type, which is what lets
     * Items nest inside Param.
     */
    public static final class Item extends AbstractBuilder<AttributeMap> {
        @Keep
        public static final Attribute<AspItemId> ASP_ITEM_ID = Attribute.of(AspItemId.class, "asp_item_id");
        @Keep
        public static final Attribute<ItemTaggingType> TAGGING_TYPE = Attribute.of(ItemTaggingType.class, "tagging_type");
        @Keep
        public static final Attribute<Optional<LocationMarker>> LOCATION_MARKER = Attribute.ofOptional(LocationMarker.class, "location_marker", false);

        public Item() {
            super(Functions.identity());
            // location_marker is seeded with null, so an Item built without a marker still holds
            // that key. locationMarker writes the same key later.
            putOptional(LOCATION_MARKER, null);
        }

        public Item aspItemId(AspItemId v) {
            put(ASP_ITEM_ID, v);
            return this;
        }

        public Item taggingType(ItemTaggingType v) {
            put(TAGGING_TYPE, v);
            return this;
        }

        public Item locationMarker(LocationMarker v) {
            putOptional(LOCATION_MARKER, v);
            return this;
        }
    }

    /**
     * Decoded values come through the Object constructor. Request code uses the static factories,
     * which name the constant directly.
     */
    public static final class ItemTaggingType extends AbstractEnum {
        @Keep
        public static final Attribute<String> SEARCH = Attribute.ofConstant("search", "search");
        @Keep
        public static final Attribute<String> HISTORY = Attribute.ofConstant("history", "history");
        @Keep
        public static final Attribute<String> EXISTING = Attribute.ofConstant("existing", "existing");
        @Keep
        public static final Attribute<String> MONITOR = Attribute.ofConstant("monitor", "monitor");
        @Keep
        public static final DecodeInfo<ItemTaggingType, Object> DECODE_INFO = DecodeInfo.fromClass(ItemTaggingType.class, Object.class);

        @Keep
        public ItemTaggingType(Object any) {
            // This argument list is the only place the decode path receives the constants. A new
            // tagging type has to be added here as well as declared above and given a factory.
            super(any, SEARCH, HISTORY, EXISTING, MONITOR);
        }

        public <T> ItemTaggingType(Attribute<T> attr, T any) {
            super(attr, any);
        }

        /**
         * Each factory pairs a constant with the exact text it was declared with. For example,
         * search() uses SEARCH with "search", so the two must change together.
         */
        public static ItemTaggingType search() {
            return new ItemTaggingType(SEARCH, "search");
        }

        public static ItemTaggingType history() {
            return new ItemTaggingType(HISTORY, "history");
        }

        public static ItemTaggingType existing() {
            return new ItemTaggingType(EXISTING, "existing");
        }

        public static ItemTaggingType monitor() {
            return new ItemTaggingType(MONITOR, "monitor");
        }
    }

    /**
     * Four doubles left, top, width and height under keys of the same names. Like Item, it yields
     * an AttributeMap through Functions.identity(), and nothing is seeded because no key is
     * optional.
     */
    public static final class LocationMarker extends AbstractBuilder<AttributeMap> {
        @Keep
        public static final Attribute<Double> LEFT = Attribute.of(Double.class, "left");
        @Keep
        public static final Attribute<Double> TOP = Attribute.of(Double.class, "top");
        @Keep
        public static final Attribute<Double> WIDTH = Attribute.of(Double.class, "width");
        @Keep
        public static final Attribute<Double> HEIGHT = Attribute.of(Double.class, "height");

        public LocationMarker() {
            super(Functions.identity());
        }

        /**
         * Primitive doubles are autoboxed to Double to match the attribute types.
         */
        public LocationMarker left(double v) {
            put(LEFT, v);
            return this;
        }

        public LocationMarker top(double v) {
            put(TOP, v);
            return this;
        }

        public LocationMarker width(double v) {
            put(WIDTH, v);
            return this;
        }

        public LocationMarker height(double v) {
            put(HEIGHT, v);
            return this;
        }
    }
}
