/*
 * Decodes the reply of the photo all-items call into typed objects and builds the call's request
 * parameters. Response holds one Body under "body". Body holds an optional list of Items, an
 * optional list of SupposedItems and a required Scores, so decoding goes from the outer map inward
 * and each class reads its own keys from the AttributeMap it receives. Each composite constructor
 * passes the map to super first, then copies values into public final fields, turning absent
 * optional values into null. Param is the request side: it collects photo_id and limit and hands
 * the map to the result function given at construction.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * Acts only as a namespace for the nested request and reply types; it has no fields or methods of
 * its own.
 */
public final class PhotosAllItems {

    /**
     * Two counts decoded from the "scores" object of Body; both keys are required, unlike the two
     * lists beside it in Body.
     */
    public static final class Scores extends AbstractComposite {
        /**
         * The string given to Attribute.of is the exact key looked up in the map; renaming the
         * Java constant is harmless, but changing the string changes which value is read.
         */
        @Keep
        public static final Attribute<Integer> ITEMS =
            Attribute.of(Integer.class, "items");
        @Keep
        public static final Attribute<Integer> SUPPOSED_ITEMS =
            Attribute.of(Integer.class, "supposed_items");
        @Keep
        public static final DecodeInfo<Scores, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Scores.class, AttributeMap.class);

        public final int items;
        public final int supposedItems;

        @Keep
        public Scores(AttributeMap attrs) {
            super(attrs);
            // attrs.get returns an Integer that is unboxed into the int field, so a null value
            // here throws NullPointerException during decoding instead of leaving 0.
            this.items = attrs.get(ITEMS);
            this.supposedItems = attrs.get(SUPPOSED_ITEMS);
        }
    }

    /**
     * One suggested item: a required ItemId plus up to three optional assure image strings.
     */
    public static final class SupposedItems extends AbstractComposite {
        @Keep
        public static final Attribute<ItemId> ITEM_ID =
            Attribute.of(ItemId.class, "item_id");
        /**
         * These three keys repeat names used in Items but are separate constants, so editing one
         * class does not change the other.
         */
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE =
            Attribute.ofOptional(String.class, "assure_image", true);
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 =
            Attribute.ofOptional(String.class, "assure_image_2", true);
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 =
            Attribute.ofOptional(String.class, "assure_image_3", true);
        @Keep
        public static final DecodeInfo<SupposedItems, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(SupposedItems.class, AttributeMap.class);

        public final ItemId itemId;
        public final String assureImage;
        public final String assureImage2;
        public final String assureImage3;

        @Keep
        public SupposedItems(AttributeMap attrs) {
            super(attrs);
            this.itemId = attrs.get(ITEM_ID);
            // orElse(null) unwraps the Optional, so code reading assureImage must check for null
            // rather than for an empty Optional.
            this.assureImage = attrs.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = attrs.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = attrs.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * One item linked to the photo: photo_id, item_id, modified, id, api_id, api_code, title and
     * status are required, and every other key is optional and becomes null when the map has no
     * value for it.
     */
    public static final class Items extends AbstractComposite {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
            Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<ItemId> ITEM_ID =
            Attribute.of(ItemId.class, "item_id");
        /**
         * The last argument of ofOptional is false for user_id, related_created, url,
         * price_formal, price_offer and created, and true for the other optional keys here; it is
         * passed to Attribute as given, so a key copied to another class should keep its value.
         */
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID =
            Attribute.ofOptional(UserId.class, "user_id", false);
        @Keep
        public static final Attribute<DateStr> MODIFIED =
            Attribute.of(DateStr.class, "modified");
        @Keep
        public static final Attribute<Optional<DateStr>> RELATED_CREATED =
            Attribute.ofOptional(DateStr.class, "related_created", false);
        /**
         * Both item_id and id are typed ItemId but come from different keys into separate fields;
         * neither is derived from the other.
         */
        @Keep
        public static final Attribute<ItemId> ID =
            Attribute.of(ItemId.class, "id");
        @Keep
        public static final Attribute<String> API_ID =
            Attribute.of(String.class, "api_id");
        @Keep
        public static final Attribute<String> API_CODE =
            Attribute.of(String.class, "api_code");
        @Keep
        public static final Attribute<String> TITLE =
            Attribute.of(String.class, "title");
        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION =
            Attribute.ofOptional(String.class, "description", true);
        @Keep
        public static final Attribute<Optional<String>> BRAND =
            Attribute.ofOptional(String.class, "brand", true);
        @Keep
        public static final Attribute<Optional<String>> CATEGORY =
            Attribute.ofOptional(String.class, "category", true);
        @Keep
        public static final Attribute<Optional<String>> URL =
            Attribute.ofOptional(String.class, "url", false);
        @Keep
        public static final Attribute<Optional<String>> TRACKING_CODE =
            Attribute.ofOptional(String.class, "tracking_code", true);
        /**
         * Prices are kept as strings, not numbers, and price_unit is its own optional key, so
         * either a price or its unit may be null without the other.
         */
        @Keep
        public static final Attribute<Optional<String>> PRICE_FORMAL =
            Attribute.ofOptional(String.class, "price_formal", false);
        @Keep
        public static final Attribute<Optional<String>> PRICE_OFFER =
            Attribute.ofOptional(String.class, "price_offer", false);
        @Keep
        public static final Attribute<Optional<String>> PRICE_UNIT =
            Attribute.ofOptional(String.class, "price_unit", true);
        /**
         * The nine image keys form three sets of small, medium and large, the second and third
         * sets suffixed _2 and _3; each is optional on its own, so any size in any set may be null
         * independently.
         */
        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL =
            Attribute.ofOptional(String.class, "image_small", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM =
            Attribute.ofOptional(String.class, "image_medium", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE =
            Attribute.ofOptional(String.class, "image_large", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL_2 =
            Attribute.ofOptional(String.class, "image_small_2", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM_2 =
            Attribute.ofOptional(String.class, "image_medium_2", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE_2 =
            Attribute.ofOptional(String.class, "image_large_2", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL_3 =
            Attribute.ofOptional(String.class, "image_small_3", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM_3 =
            Attribute.ofOptional(String.class, "image_medium_3", true);
        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE_3 =
            Attribute.ofOptional(String.class, "image_large_3", true);
        /**
         * Sizes and weight are strings too, with their units in separate optional keys.
         */
        @Keep
        public static final Attribute<Optional<String>> SIZE_HEIGHT =
            Attribute.ofOptional(String.class, "size_height", true);
        @Keep
        public static final Attribute<Optional<String>> SIZE_WIDTH =
            Attribute.ofOptional(String.class, "size_width", true);
        @Keep
        public static final Attribute<Optional<String>> SIZE_LENGTH =
            Attribute.ofOptional(String.class, "size_length", true);
        @Keep
        public static final Attribute<Optional<String>> SIZE_UNIT =
            Attribute.ofOptional(String.class, "size_unit", true);
        @Keep
        public static final Attribute<Optional<String>> WEIGHT =
            Attribute.ofOptional(String.class, "weight", true);
        @Keep
        public static final Attribute<Optional<String>> WEIGHT_UNIT =
            Attribute.ofOptional(String.class, "weight_unit", true);
        @Keep
        public static final Attribute<String> STATUS =
            Attribute.of(String.class, "status");
        @Keep
        public static final Attribute<Optional<DateStr>> CREATED =
            Attribute.ofOptional(DateStr.class, "created", false);
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE =
            Attribute.ofOptional(String.class, "assure_image", true);
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 =
            Attribute.ofOptional(String.class, "assure_image_2", true);
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 =
            Attribute.ofOptional(String.class, "assure_image_3", true);
        @Keep
        public static final DecodeInfo<Items, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Items.class, AttributeMap.class);

        /**
         * Each field mirrors one attribute above; fields for optional keys may be null, while
         * fields for required keys hold what attrs.get returned.
         */
        public final PhotoId photoId;
        public final ItemId itemId;
        public final UserId userId;
        public final DateStr modified;
        public final DateStr relatedCreated;
        public final ItemId id;
        public final String apiId;
        public final String apiCode;
        public final String title;
        public final String description;
        public final String brand;
        public final String category;
        public final String url;
        public final String trackingCode;
        public final String priceFormal;
        public final String priceOffer;
        public final String priceUnit;
        public final String imageSmall;
        public final String imageMedium;
        public final String imageLarge;
        public final String imageSmall2;
        public final String imageMedium2;
        public final String imageLarge2;
        public final String imageSmall3;
        public final String imageMedium3;
        public final String imageLarge3;
        public final String sizeHeight;
        public final String sizeWidth;
        public final String sizeLength;
        public final String sizeUnit;
        public final String weight;
        public final String weightUnit;
        public final String status;
        public final DateStr created;
        public final String assureImage;
        public final String assureImage2;
        public final String assureImage3;

        @Keep
        public Items(AttributeMap attrs) {
            // The assignments follow the order of the attribute declarations; the order does not
            // affect the result, since each one reads an independent key.
            super(attrs);
            this.photoId = attrs.get(PHOTO_ID);
            this.itemId = attrs.get(ITEM_ID);
            // Optional keys use get(...).orElse(null) to turn absence into null; required keys are
            // assigned directly without that step.
            this.userId = attrs.get(USER_ID).orElse(null);
            this.modified = attrs.get(MODIFIED);
            this.relatedCreated = attrs.get(RELATED_CREATED).orElse(null);
            this.id = attrs.get(ID);
            this.apiId = attrs.get(API_ID);
            this.apiCode = attrs.get(API_CODE);
            this.title = attrs.get(TITLE);
            this.description = attrs.get(DESCRIPTION).orElse(null);
            this.brand = attrs.get(BRAND).orElse(null);
            this.category = attrs.get(CATEGORY).orElse(null);
            this.url = attrs.get(URL).orElse(null);
            this.trackingCode = attrs.get(TRACKING_CODE).orElse(null);
            this.priceFormal = attrs.get(PRICE_FORMAL).orElse(null);
            this.priceOffer = attrs.get(PRICE_OFFER).orElse(null);
            this.priceUnit = attrs.get(PRICE_UNIT).orElse(null);
            this.imageSmall = attrs.get(IMAGE_SMALL).orElse(null);
            this.imageMedium = attrs.get(IMAGE_MEDIUM).orElse(null);
            this.imageLarge = attrs.get(IMAGE_LARGE).orElse(null);
            this.imageSmall2 = attrs.get(IMAGE_SMALL_2).orElse(null);
            this.imageMedium2 = attrs.get(IMAGE_MEDIUM_2).orElse(null);
            this.imageLarge2 = attrs.get(IMAGE_LARGE_2).orElse(null);
            this.imageSmall3 = attrs.get(IMAGE_SMALL_3).orElse(null);
            this.imageMedium3 = attrs.get(IMAGE_MEDIUM_3).orElse(null);
            this.imageLarge3 = attrs.get(IMAGE_LARGE_3).orElse(null);
            this.sizeHeight = attrs.get(SIZE_HEIGHT).orElse(null);
            this.sizeWidth = attrs.get(SIZE_WIDTH).orElse(null);
            this.sizeLength = attrs.get(SIZE_LENGTH).orElse(null);
            this.sizeUnit = attrs.get(SIZE_UNIT).orElse(null);
            this.weight = attrs.get(WEIGHT).orElse(null);
            this.weightUnit = attrs.get(WEIGHT_UNIT).orElse(null);
            this.status = attrs.get(STATUS);
            this.created = attrs.get(CREATED).orElse(null);
            this.assureImage = attrs.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = attrs.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = attrs.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * The payload of the reply: the item list, the suggested item list and the scores.
     */
    public static final class Body extends AbstractComposite {
        /**
         * ofOptionalList yields a list of Items; when the key is absent the field becomes null,
         * not an empty list, so callers must check before iterating.
         */
        @Keep
        public static final Attribute<Optional<List<Items>>> ITEMS =
            Attribute.ofOptionalList(Items.class, "items", true);
        @Keep
        public static final Attribute<Optional<List<SupposedItems>>> SUPPOSED_ITEMS =
            Attribute.ofOptionalList(SupposedItems.class, "supposed_items", true);
        /**
         * Required, unlike the two lists, and decoded as a nested Scores.
         */
        @Keep
        public static final Attribute<Scores> SCORES =
            Attribute.of(Scores.class, "scores");
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final List<Items> items;
        public final List<SupposedItems> supposedItems;
        public final Scores scores;

        @Keep
        public Body(AttributeMap attrs) {
            super(attrs);
            this.items = attrs.get(ITEMS).orElse(null);
            this.supposedItems = attrs.get(SUPPOSED_ITEMS).orElse(null);
            this.scores = attrs.get(SCORES);
        }
    }

    /**
     * Outer wrapper around the required body, where all the data of this reply sits.
     */
    public static final class Response extends AbstractComposite {
        @Keep
        public static final Attribute<Body> BODY =
            Attribute.of(Body.class, "body");
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
            DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;

        @Keep
        public Response(AttributeMap attrs) {
            super(attrs);
            this.body = attrs.get(BODY);
        }
    }

    /**
     * Request builder for this call; RESULT is whatever resultFunc makes of the collected
     * AttributeMap, so the same setters serve any caller's result type.
     */
    public static final class Param<RESULT> extends AbstractBuilder<RESULT> {
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID =
            Attribute.of(PhotoId.class, "photo_id");
        @Keep
        public static final Attribute<Integer> LIMIT =
            Attribute.of(Integer.class, "limit");

        public Param(Function<AttributeMap, RESULT> resultFunc) {
            super(resultFunc);
        }

        /**
         * Each setter stores its value under its key and returns this, so calls chain as new
         * Param<>(f).photoId(id).limit(20).
         */
        public Param<RESULT> photoId(PhotoId photoId) {
            put(PHOTO_ID, photoId);
            return this;
        }

        /**
         * limit takes a primitive int that is boxed for the LIMIT key, so null cannot be passed.
         */
        public Param<RESULT> limit(int limit) {
            put(LIMIT, limit);
            return this;
        }
    }

}
