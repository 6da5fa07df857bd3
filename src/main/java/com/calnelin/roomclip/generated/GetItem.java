/*
 * Describes one request and the reply it gets back, as typed keys over an AttributeMap. Param is a
 * builder that puts item_id, user_id and search_logging into its map and passes a decoder function
 * on to AbstractBuilder. The reply is a tree of AbstractComposite classes: Response holds a Body,
 * and Body holds an Item, a ShopPage and lists of PhotoList, WantItemList, SimilarRoomItemList and
 * SameSellerItemList. Each composite declares Attribute keys with their wire names and a
 * DecodeInfo, and its AttributeMap constructor reads every key into a final field. Optional keys
 * become null when empty, and Integer or Boolean keys are unboxed into primitives.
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
 * Holds no state or methods of its own. Callers reach the request builder and every reply type
 * through these nested static classes.
 */
public final class GetItem {

    /**
     * The root of the decoded reply. The item details sit one level down in body, and a want list
     * and its count sit beside it at this level.
     */
    public static final class Response extends AbstractComposite {
        /**
         * The Android Keep annotation makes the code shrinker keep this member. DecodeInfo and the
         * constructor reach these constants and constructors by class rather than by direct calls
         * that the shrinker could follow.
         */
        @Keep
        public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        /**
         * ofOptionalList types the key as an Optional wrapping a List of the element class. Each
         * element is a WantItemList composite decoded from its own map.
         */
        @Keep
        public static final Attribute<Optional<List<WantItemList>>> MY_WANT_LIST = Attribute.ofOptionalList(WantItemList.class, "my_want_list", true);
        @Keep
        public static final Attribute<Integer> MY_WANT_NUM = Attribute.of(Integer.class, "my_want_num");

        /**
         * Pairs the Response class with AttributeMap, the one parameter type of the public
         * constructor below. Every composite in this file declares the same kind of constant for
         * its own class.
         */
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

        public final Body body;
        /**
         * Null when the map holds an empty Optional for my_want_list. When it is set, it is the
         * decoded List as stored in the map.
         */
        public final List<WantItemList> myWantList;
        /**
         * A primitive, so it always holds a number once construction succeeds, even when
         * myWantList is null.
         */
        public final int myWantNum;

        @Keep
        public Response(AttributeMap attrs) {
            // Java requires the superclass call first. AbstractComposite receives the whole map
            // before any field is read from it.
            super(attrs);
            this.body = attrs.get(BODY);
            // orElse(null) turns an empty Optional into a null field. For example, a reply without
            // a want list gives myWantList == null.
            this.myWantList = attrs.get(MY_WANT_LIST).orElse(null);
            // Assigning the Integer result to an int unboxes it. If the map returns null for
            // my_want_num, this line throws NullPointerException and no Response is built.
            this.myWantNum = attrs.get(MY_WANT_NUM);
        }
    }

    /**
     * Builds the request map. R is whatever the decoder given to the constructor produces from an
     * AttributeMap, so one builder class serves any reply type chosen by the caller.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);
        @Keep
        public static final Attribute<Optional<Integer>> SEARCH_LOGGING = Attribute.ofOptional(Integer.class, "search_logging", false);

        /**
         * Hands the decoder to AbstractBuilder, then seeds both optional keys with null. That way
         * they have an entry before any setter runs.
         */
        public Param(Function<AttributeMap, R> decoder) {
            super(decoder);
            // Seeding through putOptional with null means a caller who never calls userId still
            // has a USER_ID entry. It is not a missing key.
            putOptional(USER_ID, null);
            putOptional(SEARCH_LOGGING, null);
        }

        /**
         * Stores the id under item_id and returns this, so calls can be chained, for example new
         * Param<>(d).itemId(id).userId(u).
         */
        public Param<R> itemId(ItemId itemId) {
            put(ITEM_ID, itemId);
            return this;
        }

        /**
         * Goes through putOptional, the same path the constructor used. Passing null here stores
         * the same value as the default.
         */
        public Param<R> userId(UserId userId) {
            putOptional(USER_ID, userId);
            return this;
        }
    }

    /**
     * The main payload of the reply: one Item plus the lists shown around it. Each list has its
     * own count key.
     */
    public static final class Body extends AbstractComposite {
        @Keep
        public static final Attribute<Item> ITEM = Attribute.of(Item.class, "item");
        @Keep
        public static final Attribute<Optional<List<PhotoList>>> PHOTO_LIST = Attribute.ofOptionalList(PhotoList.class, "photo_list", true);
        @Keep
        public static final Attribute<Integer> PHOTO_COUNT = Attribute.of(Integer.class, "photo_count");
        /**
         * Uses the same PhotoList element type as photo_list, so both lists can be handled by the
         * same code.
         */
        @Keep
        public static final Attribute<Optional<List<PhotoList>>> MY_PHOTO_LIST = Attribute.ofOptionalList(PhotoList.class, "my_photo_list", true);
        @Keep
        public static final Attribute<Integer> MYPHOTO_COUNT = Attribute.of(Integer.class, "myphoto_count");
        @Keep
        public static final Attribute<Optional<List<WantItemList>>> MY_WANT_ITEM_LIST = Attribute.ofOptionalList(WantItemList.class, "my_want_item_list", true);
        /**
         * The same wire name as Response.MY_WANT_NUM, but read from the body map, not the outer
         * one. The two values are separate fields.
         */
        @Keep
        public static final Attribute<Integer> MY_WANT_NUM = Attribute.of(Integer.class, "my_want_num");
        /**
         * A single optional composite, not a list. It decodes through ShopPage.DECODE_INFO when it
         * is present.
         */
        @Keep
        public static final Attribute<Optional<ShopPage>> SHOP_PAGE = Attribute.ofOptional(ShopPage.class, "shop_page", false);
        @Keep
        public static final Attribute<Optional<List<SimilarRoomItemList>>> SIMILAR_ROOM_ITEM_LIST = Attribute.ofOptionalList(SimilarRoomItemList.class, "similar_room_item_list", true);
        /**
         * A count key that stands apart from its list. Nothing here checks it against the list's
         * size.
         */
        @Keep
        public static final Attribute<Integer> SIMILAR_ROOM_ITEM_COUNT = Attribute.of(Integer.class, "similar_room_item_count");
        @Keep
        public static final Attribute<Optional<List<SameSellerItemList>>> SAME_SELLER_ITEM_LIST = Attribute.ofOptionalList(SameSellerItemList.class, "same_seller_item_list", true);
        @Keep
        public static final Attribute<Integer> SAME_SELLER_ITEM_COUNT = Attribute.of(Integer.class, "same_seller_item_count");

        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

        public final Item item;
        /**
         * May be null while photoCount is still a number. For example, an empty Optional for
         * photo_list with photo_count 0 gives photoList == null and photoCount == 0.
         */
        public final List<PhotoList> photoList;
        public final int photoCount;
        public final List<PhotoList> myPhotoList;
        public final int myphotoCount;
        public final List<WantItemList> myWantItemList;
        public final int myWantNum;
        /**
         * Null when shop_page is an empty Optional. Check for null before reading userId or name
         * through it.
         */
        public final ShopPage shopPage;
        public final List<SimilarRoomItemList> similarRoomItemList;
        public final int similarRoomItemCount;
        public final List<SameSellerItemList> sameSellerItemList;
        public final int sameSellerItemCount;

        @Keep
        public Body(AttributeMap attrs) {
            super(attrs);
            this.item = attrs.get(ITEM);
            this.photoList = attrs.get(PHOTO_LIST).orElse(null);
            // An unboxing step like this one runs for each of the five count keys. A null Integer
            // from the map stops construction with NullPointerException.
            this.photoCount = attrs.get(PHOTO_COUNT);
            this.myPhotoList = attrs.get(MY_PHOTO_LIST).orElse(null);
            this.myphotoCount = attrs.get(MYPHOTO_COUNT);
            this.myWantItemList = attrs.get(MY_WANT_ITEM_LIST).orElse(null);
            this.myWantNum = attrs.get(MY_WANT_NUM);
            // The ShopPage object was already built from its own map. This line only unwraps it.
            this.shopPage = attrs.get(SHOP_PAGE).orElse(null);
            this.similarRoomItemList = attrs.get(SIMILAR_ROOM_ITEM_LIST).orElse(null);
            this.similarRoomItemCount = attrs.get(SIMILAR_ROOM_ITEM_COUNT);
            this.sameSellerItemList = attrs.get(SAME_SELLER_ITEM_LIST).orElse(null);
            this.sameSellerItemCount = attrs.get(SAME_SELLER_ITEM_COUNT);
        }
    }

    /**
     * The item's full record: ids, text, prices, up to three image triples, sizes, weight, flags
     * and assure images.
     */
    public static final class Item extends AbstractComposite {
        @Keep
        public static final Attribute<ApiId> API_ID = Attribute.of(ApiId.class, "api_id");
        @Keep
        public static final Attribute<ApiCode> API_CODE = Attribute.of(ApiCode.class, "api_code");
        @Keep
        public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep
        public static final Attribute<Optional<String>> SHOP_CODE = Attribute.ofOptional(String.class, "shop_code", true);
        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION = Attribute.ofOptional(String.class, "description", true);
        @Keep
        public static final Attribute<Optional<String>> BRAND = Attribute.ofOptional(String.class, "brand", true);
        @Keep
        public static final Attribute<Optional<String>> CATEGORY = Attribute.ofOptional(String.class, "category", true);
        @Keep
        public static final Attribute<ItemUrl> URL = Attribute.of(ItemUrl.class, "url");
        /**
         * A required String kept beside the numeric price_formal and price_offer keys. Code here
         * never derives one from the others.
         */
        @Keep
        public static final Attribute<String> VIEW_PRICE = Attribute.of(String.class, "view_price");
        @Keep
        public static final Attribute<Optional<String>> PRICE_UNIT = Attribute.ofOptional(String.class, "price_unit", true);
        /**
         * Required Integer. The same wire name in WantItemList is an optional String, so copying
         * between the two types needs a conversion.
         */
        @Keep
        public static final Attribute<Integer> PRICE_FORMAL = Attribute.of(Integer.class, "price_formal");
        @Keep
        public static final Attribute<Integer> PRICE_OFFER = Attribute.of(Integer.class, "price_offer");
        /**
         * The images come in three numbered sets of small, medium and large. Any member of any set
         * may be an empty Optional and end up null.
         */
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL = Attribute.ofOptional(ImgUrl.class, "image_small", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM = Attribute.ofOptional(ImgUrl.class, "image_medium", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE = Attribute.ofOptional(ImgUrl.class, "image_large", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_2 = Attribute.ofOptional(ImgUrl.class, "image_small_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_2 = Attribute.ofOptional(ImgUrl.class, "image_medium_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_2 = Attribute.ofOptional(ImgUrl.class, "image_large_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_3 = Attribute.ofOptional(ImgUrl.class, "image_small_3", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_3 = Attribute.ofOptional(ImgUrl.class, "image_medium_3", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_3 = Attribute.ofOptional(ImgUrl.class, "image_large_3", true);
        /**
         * Height, width, length and weight are required Integers here, while their unit keys are
         * optional Strings. A number can be present while its unit is null.
         */
        @Keep
        public static final Attribute<Integer> SIZE_HEIGHT = Attribute.of(Integer.class, "size_height");
        @Keep
        public static final Attribute<Integer> SIZE_WIDTH = Attribute.of(Integer.class, "size_width");
        @Keep
        public static final Attribute<Integer> SIZE_LENGTH = Attribute.of(Integer.class, "size_length");
        @Keep
        public static final Attribute<Optional<String>> SIZE_UNIT = Attribute.ofOptional(String.class, "size_unit", true);
        @Keep
        public static final Attribute<Optional<String>> WEIGHT_UNIT = Attribute.ofOptional(String.class, "weight_unit", true);
        @Keep
        public static final Attribute<Integer> WEIGHT = Attribute.of(Integer.class, "weight");
        /**
         * Kept as DateStr, the project's own date string type. Nothing is parsed into a date
         * object here.
         */
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
        @Keep
        public static final Attribute<Optional<String>> SHOP_NAME = Attribute.ofOptional(String.class, "shop_name", true);
        @Keep
        public static final Attribute<Integer> WANT_NUM = Attribute.of(Integer.class, "want_num");
        @Keep
        public static final Attribute<Optional<String>> VIEW_PRICE_UNIT = Attribute.ofOptional(String.class, "view_price_unit", true);
        /**
         * Item carries its own item_id inside the body map, separate from the item_id the request
         * was built with.
         */
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        /**
         * is_attached, is_wanted and item_url_valid are required Booleans, unboxed into primitive
         * fields.
         */
        @Keep
        public static final Attribute<Boolean> IS_ATTACHED = Attribute.of(Boolean.class, "is_attached");
        @Keep
        public static final Attribute<Boolean> IS_WANTED = Attribute.of(Boolean.class, "is_wanted");
        /**
         * Three optional assure images. SimilarRoomItemList and SameSellerItemList declare the
         * same three keys with the same flag.
         */
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE = Attribute.ofOptional(ImgUrl.class, "assure_image", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl.class, "assure_image_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl.class, "assure_image_3", true);
        @Keep
        public static final Attribute<Boolean> ITEM_URL_VALID = Attribute.of(Boolean.class, "item_url_valid");

        @Keep
        public static final DecodeInfo<Item, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Item.class, AttributeMap.class);

        public final ApiId apiId;
        public final ApiCode apiCode;
        public final String title;
        public final String shopCode;
        public final String description;
        public final String brand;
        public final String category;
        /**
         * Required ItemUrl. item_url_valid is a separate flag, and this class does not check the
         * url against it.
         */
        public final ItemUrl url;
        public final String viewPrice;
        public final String priceUnit;
        /**
         * priceFormal and priceOffer are ints with no sign or range checks. They hold whatever the
         * map gives.
         */
        public final int priceFormal;
        public final int priceOffer;
        public final ImgUrl imageSmall;
        public final ImgUrl imageMedium;
        public final ImgUrl imageLarge;
        public final ImgUrl imageSmall2;
        public final ImgUrl imageMedium2;
        public final ImgUrl imageLarge2;
        public final ImgUrl imageSmall3;
        public final ImgUrl imageMedium3;
        public final ImgUrl imageLarge3;
        public final int sizeHeight;
        public final int sizeWidth;
        public final int sizeLength;
        public final String sizeUnit;
        public final String weightUnit;
        public final int weight;
        public final DateStr modified;
        public final String shopName;
        public final int wantNum;
        public final String viewPriceUnit;
        public final ItemId itemId;
        public final boolean isAttached;
        public final boolean isWanted;
        public final ImgUrl assureImage;
        public final ImgUrl assureImage2;
        public final ImgUrl assureImage3;
        public final boolean itemUrlValid;

        @Keep
        public Item(AttributeMap attrs) {
            super(attrs);
            this.apiId = attrs.get(API_ID);
            this.apiCode = attrs.get(API_CODE);
            this.title = attrs.get(TITLE);
            this.shopCode = attrs.get(SHOP_CODE).orElse(null);
            this.description = attrs.get(DESCRIPTION).orElse(null);
            this.brand = attrs.get(BRAND).orElse(null);
            this.category = attrs.get(CATEGORY).orElse(null);
            this.url = attrs.get(URL);
            this.viewPrice = attrs.get(VIEW_PRICE);
            this.priceUnit = attrs.get(PRICE_UNIT).orElse(null);
            // Both price keys and the four size and weight keys are unboxed. A null from the map
            // for any of them throws NullPointerException here.
            this.priceFormal = attrs.get(PRICE_FORMAL);
            this.priceOffer = attrs.get(PRICE_OFFER);
            this.imageSmall = attrs.get(IMAGE_SMALL).orElse(null);
            this.imageMedium = attrs.get(IMAGE_MEDIUM).orElse(null);
            this.imageLarge = attrs.get(IMAGE_LARGE).orElse(null);
            this.imageSmall2 = attrs.get(IMAGE_SMALL_2).orElse(null);
            this.imageMedium2 = attrs.get(IMAGE_MEDIUM_2).orElse(null);
            this.imageLarge2 = attrs.get(IMAGE_LARGE_2).orElse(null);
            this.imageSmall3 = attrs.get(IMAGE_SMALL_3).orElse(null);
            this.imageMedium3 = attrs.get(IMAGE_MEDIUM_3).orElse(null);
            this.imageLarge3 = attrs.get(IMAGE_LARGE_3).orElse(null);
            this.sizeHeight = attrs.get(SIZE_HEIGHT);
            this.sizeWidth = attrs.get(SIZE_WIDTH);
            this.sizeLength = attrs.get(SIZE_LENGTH);
            this.sizeUnit = attrs.get(SIZE_UNIT).orElse(null);
            this.weightUnit = attrs.get(WEIGHT_UNIT).orElse(null);
            this.weight = attrs.get(WEIGHT);
            this.modified = attrs.get(MODIFIED);
            this.shopName = attrs.get(SHOP_NAME).orElse(null);
            this.wantNum = attrs.get(WANT_NUM);
            this.viewPriceUnit = attrs.get(VIEW_PRICE_UNIT).orElse(null);
            this.itemId = attrs.get(ITEM_ID);
            // Boolean unboxing follows the same rule: a null is_attached, is_wanted or
            // item_url_valid value stops construction.
            this.isAttached = attrs.get(IS_ATTACHED);
            this.isWanted = attrs.get(IS_WANTED);
            this.assureImage = attrs.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = attrs.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = attrs.get(ASSURE_IMAGE_3).orElse(null);
            this.itemUrlValid = attrs.get(ITEM_URL_VALID);
        }
    }

    /**
     * One photo entry. It links a photo id to an item id and carries up to seven optional image
     * URL strings.
     */
    public static final class PhotoList extends AbstractComposite {
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        @Keep
        public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
        /**
         * A required String, not a number. It is passed through unchanged.
         */
        @Keep
        public static final Attribute<String> MAX_PIXELS = Attribute.of(String.class, "max_pixels");
        @Keep
        public static final Attribute<Optional<String>> FILENAME = Attribute.ofOptional(String.class, "filename", true);
        /**
         * Plain Strings rather than ImgUrl values, unlike the image keys of Item. The seven
         * numbered keys are independent, and any of them may be null.
         */
        @Keep
        public static final Attribute<Optional<String>> IMG_URL1 = Attribute.ofOptional(String.class, "img_url1", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL2 = Attribute.ofOptional(String.class, "img_url2", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL3 = Attribute.ofOptional(String.class, "img_url3", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL4 = Attribute.ofOptional(String.class, "img_url4", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL5 = Attribute.ofOptional(String.class, "img_url5", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL6 = Attribute.ofOptional(String.class, "img_url6", true);
        @Keep
        public static final Attribute<Optional<String>> IMG_URL7 = Attribute.ofOptional(String.class, "img_url7", true);

        @Keep
        public static final DecodeInfo<PhotoList, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoList.class, AttributeMap.class);

        public final ItemId itemId;
        public final PhotoId photoId;
        public final String maxPixels;
        public final String filename;
        public final String imgUrl1;
        public final String imgUrl2;
        public final String imgUrl3;
        public final String imgUrl4;
        public final String imgUrl5;
        public final String imgUrl6;
        public final String imgUrl7;

        @Keep
        public PhotoList(AttributeMap attrs) {
            super(attrs);
            this.itemId = attrs.get(ITEM_ID);
            this.photoId = attrs.get(PHOTO_ID);
            this.maxPixels = attrs.get(MAX_PIXELS);
            this.filename = attrs.get(FILENAME).orElse(null);
            this.imgUrl1 = attrs.get(IMG_URL1).orElse(null);
            this.imgUrl2 = attrs.get(IMG_URL2).orElse(null);
            this.imgUrl3 = attrs.get(IMG_URL3).orElse(null);
            this.imgUrl4 = attrs.get(IMG_URL4).orElse(null);
            this.imgUrl5 = attrs.get(IMG_URL5).orElse(null);
            this.imgUrl6 = attrs.get(IMG_URL6).orElse(null);
            this.imgUrl7 = attrs.get(IMG_URL7).orElse(null);
        }
    }

    /**
     * One entry of a want list, used both by Response.myWantList and by Body.myWantItemList.
     * Beside the user and item ids it repeats most of Item's product keys.
     */
    public static final class WantItemList extends AbstractComposite {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
        @Keep
        public static final Attribute<DateStr> RELATED_CREATED = Attribute.of(DateStr.class, "related_created");
        @Keep
        public static final Attribute<ApiId> API_ID = Attribute.of(ApiId.class, "api_id");
        @Keep
        public static final Attribute<ApiCode> API_CODE = Attribute.of(ApiCode.class, "api_code");
        @Keep
        public static final Attribute<String> WANT_ID = Attribute.of(String.class, "want_id");
        @Keep
        public static final Attribute<Optional<String>> SHOP_CODE = Attribute.ofOptional(String.class, "shop_code", true);
        @Keep
        public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION = Attribute.ofOptional(String.class, "description", true);
        @Keep
        public static final Attribute<Optional<String>> BRAND = Attribute.ofOptional(String.class, "brand", true);
        @Keep
        public static final Attribute<Optional<String>> CATEGORY = Attribute.ofOptional(String.class, "category", true);
        @Keep
        public static final Attribute<ItemUrl> URL = Attribute.of(ItemUrl.class, "url");
        /**
         * This key appears here and not in Item.
         */
        @Keep
        public static final Attribute<Optional<String>> TRACKING_CODE = Attribute.ofOptional(String.class, "tracking_code", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL = Attribute.ofOptional(ImgUrl.class, "image_small", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM = Attribute.ofOptional(ImgUrl.class, "image_medium", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE = Attribute.ofOptional(ImgUrl.class, "image_large", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_2 = Attribute.ofOptional(ImgUrl.class, "image_small_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_2 = Attribute.ofOptional(ImgUrl.class, "image_medium_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_2 = Attribute.ofOptional(ImgUrl.class, "image_large_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_SMALL_3 = Attribute.ofOptional(ImgUrl.class, "image_small_3", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_MEDIUM_3 = Attribute.ofOptional(ImgUrl.class, "image_medium_3", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> IMAGE_LARGE_3 = Attribute.ofOptional(ImgUrl.class, "image_large_3", true);
        @Keep
        public static final Attribute<Optional<String>> SIZE_UNIT = Attribute.ofOptional(String.class, "size_unit", true);
        /**
         * Sizes, prices and weight are optional Strings whose third argument is false, while the
         * unit keys pass true. They differ in both type and optionality from the Item keys with
         * the same names.
         */
        @Keep
        public static final Attribute<Optional<String>> SIZE_HEIGHT = Attribute.ofOptional(String.class, "size_height", false);
        @Keep
        public static final Attribute<Optional<String>> SIZE_LENGTH = Attribute.ofOptional(String.class, "size_length", false);
        @Keep
        public static final Attribute<Optional<String>> SIZE_WIDTH = Attribute.ofOptional(String.class, "size_width", false);
        @Keep
        public static final Attribute<Optional<String>> PRICE_UNIT = Attribute.ofOptional(String.class, "price_unit", true);
        @Keep
        public static final Attribute<Optional<String>> PRICE_FORMAL = Attribute.ofOptional(String.class, "price_formal", false);
        @Keep
        public static final Attribute<Optional<String>> PRICE_OFFER = Attribute.ofOptional(String.class, "price_offer", false);
        @Keep
        public static final Attribute<Optional<String>> WEIGHT = Attribute.ofOptional(String.class, "weight", false);
        @Keep
        public static final Attribute<Optional<String>> WEIGHT_UNIT = Attribute.ofOptional(String.class, "weight_unit", true);
        /**
         * Required. Its String value is passed through unchanged.
         */
        @Keep
        public static final Attribute<String> STATUS = Attribute.of(String.class, "status");
        @Keep
        public static final Attribute<Optional<DateStr>> ITEM_CREATED = Attribute.ofOptional(DateStr.class, "item_created", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE = Attribute.ofOptional(ImgUrl.class, "assure_image", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl.class, "assure_image_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<WantItemList, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(WantItemList.class, AttributeMap.class);

        public final UserId userId;
        public final ItemId itemId;
        public final DateStr modified;
        public final DateStr relatedCreated;
        public final ApiId apiId;
        public final ApiCode apiCode;
        public final String wantId;
        public final String shopCode;
        public final String title;
        public final String description;
        public final String brand;
        public final String category;
        public final ItemUrl url;
        public final String trackingCode;
        public final ImgUrl imageSmall;
        public final ImgUrl imageMedium;
        public final ImgUrl imageLarge;
        public final ImgUrl imageSmall2;
        public final ImgUrl imageMedium2;
        public final ImgUrl imageLarge2;
        public final ImgUrl imageSmall3;
        public final ImgUrl imageMedium3;
        public final ImgUrl imageLarge3;
        public final String sizeUnit;
        /**
         * The three dimensions and the price and weight fields are Strings that may be null. They
         * are not ints as in Item.
         */
        public final String sizeHeight;
        public final String sizeLength;
        public final String sizeWidth;
        public final String priceUnit;
        public final String priceFormal;
        public final String priceOffer;
        public final String weight;
        public final String weightUnit;
        public final String status;
        public final DateStr itemCreated;
        public final ImgUrl assureImage;
        public final ImgUrl assureImage2;
        public final ImgUrl assureImage3;

        @Keep
        public WantItemList(AttributeMap attrs) {
            super(attrs);
            this.userId = attrs.get(USER_ID);
            this.itemId = attrs.get(ITEM_ID);
            this.modified = attrs.get(MODIFIED);
            this.relatedCreated = attrs.get(RELATED_CREATED);
            this.apiId = attrs.get(API_ID);
            this.apiCode = attrs.get(API_CODE);
            this.wantId = attrs.get(WANT_ID);
            this.shopCode = attrs.get(SHOP_CODE).orElse(null);
            this.title = attrs.get(TITLE);
            this.description = attrs.get(DESCRIPTION).orElse(null);
            this.brand = attrs.get(BRAND).orElse(null);
            this.category = attrs.get(CATEGORY).orElse(null);
            this.url = attrs.get(URL);
            this.trackingCode = attrs.get(TRACKING_CODE).orElse(null);
            this.imageSmall = attrs.get(IMAGE_SMALL).orElse(null);
            this.imageMedium = attrs.get(IMAGE_MEDIUM).orElse(null);
            this.imageLarge = attrs.get(IMAGE_LARGE).orElse(null);
            this.imageSmall2 = attrs.get(IMAGE_SMALL_2).orElse(null);
            this.imageMedium2 = attrs.get(IMAGE_MEDIUM_2).orElse(null);
            this.imageLarge2 = attrs.get(IMAGE_LARGE_2).orElse(null);
            this.imageSmall3 = attrs.get(IMAGE_SMALL_3).orElse(null);
            this.imageMedium3 = attrs.get(IMAGE_MEDIUM_3).orElse(null);
            this.imageLarge3 = attrs.get(IMAGE_LARGE_3).orElse(null);
            this.sizeUnit = attrs.get(SIZE_UNIT).orElse(null);
            // The size, price and weight strings are unwrapped to null when empty. No numeric
            // parsing happens here.
            this.sizeHeight = attrs.get(SIZE_HEIGHT).orElse(null);
            this.sizeLength = attrs.get(SIZE_LENGTH).orElse(null);
            this.sizeWidth = attrs.get(SIZE_WIDTH).orElse(null);
            this.priceUnit = attrs.get(PRICE_UNIT).orElse(null);
            this.priceFormal = attrs.get(PRICE_FORMAL).orElse(null);
            this.priceOffer = attrs.get(PRICE_OFFER).orElse(null);
            this.weight = attrs.get(WEIGHT).orElse(null);
            this.weightUnit = attrs.get(WEIGHT_UNIT).orElse(null);
            this.status = attrs.get(STATUS);
            this.itemCreated = attrs.get(ITEM_CREATED).orElse(null);
            this.assureImage = attrs.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = attrs.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = attrs.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * The shop data attached to the body. It holds an owner user id, an optional user image, a
     * link name, a tag and text fields.
     */
    public static final class ShopPage extends AbstractComposite {
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        @Keep
        public static final Attribute<Optional<UserImage>> IMAGE = Attribute.ofOptional(UserImage.class, "image", true);
        @Keep
        public static final Attribute<String> LINK_NAME = Attribute.of(String.class, "link_name");
        /**
         * Optional with the third argument false, like USER_ID in Param. The field is null when it
         * is empty.
         */
        @Keep
        public static final Attribute<Optional<TagId>> TAG_ID = Attribute.ofOptional(TagId.class, "tag_id", false);
        /**
         * The one required Integer in this class, unboxed into roomNumber.
         */
        @Keep
        public static final Attribute<Integer> ROOM_NUMBER = Attribute.of(Integer.class, "room_number");
        @Keep
        public static final Attribute<String> CODE = Attribute.of(String.class, "code");
        @Keep
        public static final Attribute<String> NAME = Attribute.of(String.class, "name");
        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION = Attribute.ofOptional(String.class, "description", true);
        @Keep
        public static final Attribute<Optional<String>> URL = Attribute.ofOptional(String.class, "url", true);
        @Keep
        public static final Attribute<Optional<String>> URL_TITLE = Attribute.ofOptional(String.class, "url_title", true);
        /**
         * created and modified are both required DateStr values.
         */
        @Keep
        public static final Attribute<DateStr> CREATED = Attribute.of(DateStr.class, "created");
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");

        @Keep
        public static final DecodeInfo<ShopPage, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(ShopPage.class, AttributeMap.class);

        public final UserId userId;
        public final UserImage image;
        public final String linkName;
        public final TagId tagId;
        public final int roomNumber;
        public final String code;
        public final String name;
        public final String description;
        public final String url;
        public final String urlTitle;
        public final DateStr created;
        public final DateStr modified;

        @Keep
        public ShopPage(AttributeMap attrs) {
            super(attrs);
            this.userId = attrs.get(USER_ID);
            this.image = attrs.get(IMAGE).orElse(null);
            this.linkName = attrs.get(LINK_NAME);
            this.tagId = attrs.get(TAG_ID).orElse(null);
            // A null room_number from the map throws NullPointerException during unboxing.
            this.roomNumber = attrs.get(ROOM_NUMBER);
            this.code = attrs.get(CODE);
            this.name = attrs.get(NAME);
            this.description = attrs.get(DESCRIPTION).orElse(null);
            this.url = attrs.get(URL).orElse(null);
            this.urlTitle = attrs.get(URL_TITLE).orElse(null);
            this.created = attrs.get(CREATED);
            this.modified = attrs.get(MODIFIED);
        }
    }

    /**
     * A minimal entry: an item id and the three optional assure images, with no title or price.
     */
    public static final class SimilarRoomItemList extends AbstractComposite {
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE = Attribute.ofOptional(ImgUrl.class, "assure_image", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl.class, "assure_image_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<SimilarRoomItemList, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(SimilarRoomItemList.class, AttributeMap.class);

        public final ItemId itemId;
        public final ImgUrl assureImage;
        public final ImgUrl assureImage2;
        public final ImgUrl assureImage3;

        @Keep
        public SimilarRoomItemList(AttributeMap attrs) {
            super(attrs);
            this.itemId = attrs.get(ITEM_ID);
            this.assureImage = attrs.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = attrs.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = attrs.get(ASSURE_IMAGE_3).orElse(null);
        }
    }

    /**
     * The same four keys as SimilarRoomItemList, kept as its own class so the two Body lists have
     * different element types.
     */
    public static final class SameSellerItemList extends AbstractComposite {
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE = Attribute.ofOptional(ImgUrl.class, "assure_image", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl.class, "assure_image_2", true);
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl.class, "assure_image_3", true);

        @Keep
        public static final DecodeInfo<SameSellerItemList, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(SameSellerItemList.class, AttributeMap.class);

        public final ItemId itemId;
        public final ImgUrl assureImage;
        public final ImgUrl assureImage2;
        public final ImgUrl assureImage3;

        @Keep
        public SameSellerItemList(AttributeMap attrs) {
            super(attrs);
            this.itemId = attrs.get(ITEM_ID);
            this.assureImage = attrs.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = attrs.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = attrs.get(ASSURE_IMAGE_3).orElse(null);
        }
    }
}
