/*
 * Describes one API call's request parameters and the shape of its decoded response. A photo id
 * and a limit go out, and a body comes back holding two lists of item entries, full and lighter,
 * plus an object of counts. Each response type declares static Attribute keys bound to string
 * names and a DECODE_INFO built from its own class and AttributeMap. Its single constructor copies
 * every key out of the map into a public final field. Reading nests top-down: Response reads Body,
 * Body reads its two lists and Scores, and each list names Items or SupposedItems as its element
 * class.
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
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

/**
 * Declared abstract and given no members of its own, it only groups the nested request and
 * response types of this one call.
 */
public abstract class PhotosAllItems {

    /**
     * Decoded view of the response body: two optional item lists plus a required scores object.
     */
    public static final class Body extends AbstractComposite {

        /**
         * ofOptionalList ties the key to the element class Items and wraps the whole list in
         * Optional. A present but empty list therefore stays an empty list, while an absent key
         * becomes null once the constructor applies orElse(null).
         */
        @Keep
        public static final Attribute<Optional<List<PhotosAllItems.Items>>> ITEMS = Attribute.ofOptionalList(PhotosAllItems.Items.class, "items", true);

        /**
         * Built the same way as ITEMS but with the lighter SupposedItems element class; the
         * trailing true matches ITEMS, so keep the two in step when editing either.
         */
        @Keep
        public static final Attribute<Optional<List<PhotosAllItems.SupposedItems>>> SUPPOSED_ITEMS = Attribute.ofOptionalList(PhotosAllItems.SupposedItems.class, "supposed_items", true);

        /**
         * The key "scores" names a single nested object read as Scores, whose own keys reuse
         * "items" and "supposed_items" for counts.
         */
        @Keep
        public static final Attribute<PhotosAllItems.Scores> SCORES = Attribute.of(PhotosAllItems.Scores.class, "scores");

        /**
         * Pairs Body with AttributeMap as its source type, matching the one public
         * Body(AttributeMap) constructor below.
         */
        @Keep
        public static final DecodeInfo<PhotosAllItems.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems.Body.class, AttributeMap.class);

        /**
         * Null when the items key is absent; otherwise the list yielded by the ITEMS attribute.
         */
        public final List<PhotosAllItems.Items> items;
        public final List<PhotosAllItems.SupposedItems> supposedItems;
        public final PhotosAllItems.Scores scores;

        @Keep
        public Body(AttributeMap obj) {
            // The superclass receives the same map before any field is read. After that, each line
            // reads one key independently, so the order of the assignments does not matter.
            super(obj);
            // An absent items list becomes null, not an empty list, so callers must null-check before
            // iterating.
            items = obj.get(ITEMS).orElse(null);
            supposedItems = obj.get(SUPPOSED_ITEMS).orElse(null);
            // Scores has no Optional wrapper, so it is treated as always present in the body.
            scores = obj.get(SCORES);
        }
    }

    /**
     * One item linked to a photo; required attributes are read directly, the rest fall back to null
     * when missing.
     */
    public static final class Items extends AbstractComposite {

        /**
         * Required key, read with Attribute.of and assigned without a fallback. ITEM_ID, MODIFIED,
         * ID, API_ID, API_CODE, TITLE and STATUS are read the same way.
         */
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");

        /**
         * The boolean passed to ofOptional differs per attribute (false here, true for most strings);
         * keep each value as declared when editing.
         */
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);

        /**
         * Because MODIFIED is required, every Items entry carries a modification date even when
         * both creation dates are missing.
         */
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");

        /**
         * Both this and CREATED are optional dates, unlike MODIFIED, which is required.
         */
        @Keep
        public static final Attribute<Optional<DateStr>> RELATED_CREATED = Attribute.ofOptional(DateStr.class, "related_created", false);

        /**
         * ID and ITEM_ID share the ItemId type but come from separate keys, "id" and "item_id";
         * nothing here requires them to match.
         */
        @Keep
        public static final Attribute<ItemId> ID = Attribute.of(ItemId.class, "id");

        /**
         * api_id and api_code are plain required strings; nothing here parses or validates their
         * content.
         */
        @Keep
        public static final Attribute<String> API_ID = Attribute.of(String.class, "api_id");

        @Keep
        public static final Attribute<String> API_CODE = Attribute.of(String.class, "api_code");

        @Keep
        public static final Attribute<String> TITLE = Attribute.of(String.class, "title");

        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION = Attribute.ofOptional(String.class, "description", true);

        @Keep
        public static final Attribute<Optional<String>> BRAND = Attribute.ofOptional(String.class, "brand", true);

        @Keep
        public static final Attribute<Optional<String>> CATEGORY = Attribute.ofOptional(String.class, "category", true);

        /**
         * URL and both price attributes are declared with false, unlike the neighbouring optional
         * strings.
         */
        @Keep
        public static final Attribute<Optional<String>> URL = Attribute.ofOptional(String.class, "url", false);

        @Keep
        public static final Attribute<Optional<String>> TRACKING_CODE = Attribute.ofOptional(String.class, "tracking_code", true);

        @Keep
        public static final Attribute<Optional<String>> PRICE_FORMAL = Attribute.ofOptional(String.class, "price_formal", false);

        @Keep
        public static final Attribute<Optional<String>> PRICE_OFFER = Attribute.ofOptional(String.class, "price_offer", false);

        @Keep
        public static final Attribute<Optional<String>> PRICE_UNIT = Attribute.ofOptional(String.class, "price_unit", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL = Attribute.ofOptional(String.class, "image_small", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM = Attribute.ofOptional(String.class, "image_medium", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE = Attribute.ofOptional(String.class, "image_large", true);

        /**
         * Images come in three numbered sets of small, medium and large; the first set has no suffix,
         * so "_2" and "_3" name the second and third.
         */
        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL_2 = Attribute.ofOptional(String.class, "image_small_2", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM_2 = Attribute.ofOptional(String.class, "image_medium_2", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE_2 = Attribute.ofOptional(String.class, "image_large_2", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_SMALL_3 = Attribute.ofOptional(String.class, "image_small_3", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_MEDIUM_3 = Attribute.ofOptional(String.class, "image_medium_3", true);

        @Keep
        public static final Attribute<Optional<String>> IMAGE_LARGE_3 = Attribute.ofOptional(String.class, "image_large_3", true);

        /**
         * Sizes and weight are kept as strings, each with a separate unit string; no numeric parsing
         * happens here.
         */
        @Keep
        public static final Attribute<Optional<String>> SIZE_HEIGHT = Attribute.ofOptional(String.class, "size_height", true);

        @Keep
        public static final Attribute<Optional<String>> SIZE_WIDTH = Attribute.ofOptional(String.class, "size_width", true);

        @Keep
        public static final Attribute<Optional<String>> SIZE_LENGTH = Attribute.ofOptional(String.class, "size_length", true);

        @Keep
        public static final Attribute<Optional<String>> SIZE_UNIT = Attribute.ofOptional(String.class, "size_unit", true);

        @Keep
        public static final Attribute<Optional<String>> WEIGHT = Attribute.ofOptional(String.class, "weight", true);

        @Keep
        public static final Attribute<Optional<String>> WEIGHT_UNIT = Attribute.ofOptional(String.class, "weight_unit", true);

        @Keep
        public static final Attribute<String> STATUS = Attribute.of(String.class, "status");

        @Keep
        public static final Attribute<Optional<DateStr>> CREATED = Attribute.ofOptional(DateStr.class, "created", false);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE = Attribute.ofOptional(String.class, "assure_image", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = Attribute.ofOptional(String.class, "assure_image_2", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = Attribute.ofOptional(String.class, "assure_image_3", true);

        /**
         * Body's ITEMS attribute names Items.class as its element class, the same class this
         * DECODE_INFO is built from.
         */
        @Keep
        public static final DecodeInfo<PhotosAllItems.Items, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems.Items.class, AttributeMap.class);

        /**
         * Fields follow the attribute declarations one to one. Those backed by an Optional
         * attribute may be null, and the rest hold whatever obj.get returned.
         */
        public final PhotoId photoId;
        public final ItemId itemId;
        /**
         * Unwrapped from an Optional, so unlike photoId and itemId this may be null.
         */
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
        /**
         * Both prices stay as text next to priceUnit, so any comparison or arithmetic must first
         * parse them outside this class.
         */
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

        /**
         * Each field is filled from its matching attribute, so adding an attribute also needs a field
         * and a line here.
         */
        @Keep
        public Items(AttributeMap obj) {
            super(obj);
            // Required reads such as this one store the result of obj.get directly, so whatever
            // the map yields for this key reaches the field unchanged.
            photoId = obj.get(PHOTO_ID);
            itemId = obj.get(ITEM_ID);
            // Every Optional attribute in this constructor unwraps to null when absent, so any of
            // these fields may be null.
            userId = obj.get(USER_ID).orElse(null);
            // Required attributes are assigned without a fallback.
            modified = obj.get(MODIFIED);
            // relatedCreated and created are both nullable DateStr values while modified is not,
            // so code that compares dates must check these two for null first.
            relatedCreated = obj.get(RELATED_CREATED).orElse(null);
            id = obj.get(ID);
            apiId = obj.get(API_ID);
            apiCode = obj.get(API_CODE);
            title = obj.get(TITLE);
            description = obj.get(DESCRIPTION).orElse(null);
            brand = obj.get(BRAND).orElse(null);
            category = obj.get(CATEGORY).orElse(null);
            url = obj.get(URL).orElse(null);
            trackingCode = obj.get(TRACKING_CODE).orElse(null);
            priceFormal = obj.get(PRICE_FORMAL).orElse(null);
            priceOffer = obj.get(PRICE_OFFER).orElse(null);
            priceUnit = obj.get(PRICE_UNIT).orElse(null);
            // Each of the nine image fields may be null on its own. One set of small, medium and
            // large can therefore be only partly filled, for example a small image with no large
            // one.
            imageSmall = obj.get(IMAGE_SMALL).orElse(null);
            imageMedium = obj.get(IMAGE_MEDIUM).orElse(null);
            imageLarge = obj.get(IMAGE_LARGE).orElse(null);
            imageSmall2 = obj.get(IMAGE_SMALL_2).orElse(null);
            imageMedium2 = obj.get(IMAGE_MEDIUM_2).orElse(null);
            imageLarge2 = obj.get(IMAGE_LARGE_2).orElse(null);
            imageSmall3 = obj.get(IMAGE_SMALL_3).orElse(null);
            imageMedium3 = obj.get(IMAGE_MEDIUM_3).orElse(null);
            imageLarge3 = obj.get(IMAGE_LARGE_3).orElse(null);
            sizeHeight = obj.get(SIZE_HEIGHT).orElse(null);
            sizeWidth = obj.get(SIZE_WIDTH).orElse(null);
            sizeLength = obj.get(SIZE_LENGTH).orElse(null);
            sizeUnit = obj.get(SIZE_UNIT).orElse(null);
            weight = obj.get(WEIGHT).orElse(null);
            weightUnit = obj.get(WEIGHT_UNIT).orElse(null);
            // status is required and kept as raw text; the values it may take are not checked
            // here.
            status = obj.get(STATUS);
            created = obj.get(CREATED).orElse(null);
            // These three keys and flags are repeated in SupposedItems, so a change to one class's
            // assure image attributes needs the same change in the other.
            assureImage = obj.get(ASSURE_IMAGE).orElse(null);
            assureImage2 = obj.get(ASSURE_IMAGE_2).orElse(null);
            assureImage3 = obj.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * Request parameters for this call: a photo id and a result limit.
     */
    public static final class Param<R> extends AbstractBuilder<R> {

        /**
         * Uses the same "photo_id" key and PhotoId type as Items.PHOTO_ID, but it is a separate
         * Attribute instance on the request side.
         */
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

        /**
         * LIMIT takes a boxed Integer, so limit(null) compiles, and this class passes the value to
         * put unchecked.
         */
        @Keep
        public static final Attribute<Integer> LIMIT = Attribute.of(Integer.class, "limit");

        /**
         * The creator function is handed to AbstractBuilder and fixes the result type R; the
         * setters below only record values through put.
         */
        public Param(Function<AttributeMap, R> creator) {
            super(creator);
        }

        public PhotosAllItems.Param<R> photoId(PhotoId value) {
            // Both setters store through put and then return this, so calls chain, for example new
            // Param<>(creator).photoId(p).limit(20).
            put(PHOTO_ID, value);
            return this;
        }

        /**
         * There is no range check: a limit of 0 or a negative number is passed through exactly as
         * given.
         */
        public PhotosAllItems.Param<R> limit(Integer value) {
            put(LIMIT, value);
            return this;
        }

    }

    /**
     * Top-level response wrapper holding only the decoded body.
     */
    public static final class Response extends AbstractComposite {

        /**
         * Response holds exactly one key, "body", read as Body, so the lists and counts are
         * reached only through response.body.
         */
        @Keep
        public static final Attribute<PhotosAllItems.Body> BODY = Attribute.of(PhotosAllItems.Body.class, "body");

        /**
         * Like the other DECODE_INFO fields, it pairs the class with AttributeMap to match the
         * single constructor taking one.
         */
        @Keep
        public static final DecodeInfo<PhotosAllItems.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems.Response.class, AttributeMap.class);

        public final PhotosAllItems.Body body;

        @Keep
        public Response(AttributeMap obj) {
            super(obj);
            // Body is read as a required attribute, with no Optional wrapper or null fallback.
            body = obj.get(BODY);
        }
    }

    /**
     * Counts for the two item lists, keyed by the same names as the lists in the body.
     */
    public static final class Scores extends AbstractComposite {

        /**
         * These counts are required Integers under the same key names as Body's lists. They sit
         * inside the scores object rather than beside the lists, so the names do not clash.
         */
        @Keep
        public static final Attribute<Integer> ITEMS = Attribute.of(Integer.class, "items");

        @Keep
        public static final Attribute<Integer> SUPPOSED_ITEMS = Attribute.of(Integer.class, "supposed_items");

        @Keep
        public static final DecodeInfo<PhotosAllItems.Scores, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems.Scores.class, AttributeMap.class);

        /**
         * Stored as primitive int, so the Integer from each attribute is unboxed and a null value
         * would throw a NullPointerException.
         */
        public final int items;
        public final int supposedItems;

        @Keep
        public Scores(AttributeMap obj) {
            super(obj);
            // Unboxing happens in assignment order, so a null under items throws before
            // supposedItems is read, and no Scores object is produced.
            items = obj.get(ITEMS);
            supposedItems = obj.get(SUPPOSED_ITEMS);
        }
    }

    /**
     * Lighter item entry holding only an id and up to three assurance image strings.
     */
    public static final class SupposedItems extends AbstractComposite {

        /**
         * The only required key in this class; SupposedItems carries no photo id, title, status or
         * dates, unlike Items.
         */
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");

        /**
         * The three image attributes mirror the assure_image attributes on the full item class, with
         * the same keys and flags.
         */
        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE = Attribute.ofOptional(String.class, "assure_image", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = Attribute.ofOptional(String.class, "assure_image_2", true);

        @Keep
        public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = Attribute.ofOptional(String.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<PhotosAllItems.SupposedItems, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotosAllItems.SupposedItems.class, AttributeMap.class);

        /**
         * Read without an Optional fallback, unlike the three image fields below.
         */
        public final ItemId itemId;
        public final String assureImage;
        public final String assureImage2;
        public final String assureImage3;

        @Keep
        public SupposedItems(AttributeMap obj) {
            // As in the other composites, the superclass gets the map before any field is filled.
            super(obj);
            // Item id is required; the three image fields become null when absent.
            itemId = obj.get(ITEM_ID);
            assureImage = obj.get(ASSURE_IMAGE).orElse(null);
            assureImage2 = obj.get(ASSURE_IMAGE_2).orElse(null);
            assureImage3 = obj.get(ASSURE_IMAGE_3).orElse(null);
        }
    }
}
