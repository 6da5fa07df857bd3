/*
 * Describes one item-search request and its reply as typed attribute tables. Param collects query
 * values into an AttributeMap through chained setters. The Function handed to its constructor is
 * what turns that map into the caller's result type R. The reply goes the other way: Response
 * reads the top-level map, and its body and my_want_list entries are typed by Body and WantList.
 * Each of those copies its map's values into final public fields in its constructor. Every class
 * pairs static Attribute constants, which fix each value's wire key and Java type, with a
 * DECODE_INFO that ties the class to AttributeMap input.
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
 * Groups the request builder and the three reply types; it declares no members of its own, so it
 * serves only as a namespace.
 */
public final class GetItems {
    
    /**
     * Request builder; the inherited put and putOptional record values against the attribute
     * constants below, and every setter returns this so calls can be chained on one Param
     * instance.
     */
    public static final class Param<R> extends AbstractBuilder<R>  {
        
        /**
         * The only request attribute declared with Attribute.of rather than ofOptional, and the
         * only one the constructor does not seed, so it has no entry until q() is called.
         */
        @Keep
        public static final Attribute<String> Q = Attribute.of(String.class, "q");
        
        /**
         * Typed as Optional, so code reading the map gets an Optional wrapping an ApiCode rather
         * than a bare ApiCode; all five optional request attributes pass false as the third
         * argument.
         */
        @Keep
        public static final Attribute<Optional<ApiCode>> API_CODE = Attribute.ofOptional(ApiCode.class, "api_code", false);
        
        /**
         * Integer rather than int, so null can be stored as well as a page number.
         */
        @Keep
        public static final Attribute<Optional<Integer>> PAGE = Attribute.ofOptional(Integer.class, "page", false);
        
        @Keep
        public static final Attribute<Optional<PhotoId>> PHOTO_ID = Attribute.ofOptional(PhotoId.class, "photo_id", false);
        
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);
        
        /**
         * Seeded in the constructor like the other optionals, but this class has no setter that
         * writes it afterwards.
         */
        @Keep
        public static final Attribute<Optional<Integer>> LIMIT = Attribute.ofOptional(Integer.class, "limit", false);
        
        /**
         * Hands the action to AbstractBuilder unchanged, then seeds every optional attribute with
         * null. As a result each optional has an entry even if the caller never calls its setter.
         * A later setter call writes the same attribute again through the same putOptional path.
         */
        public Param(Function<AttributeMap, R> action) {
            super(action);
            putOptional(API_CODE, null);
            putOptional(PAGE, null);
            putOptional(PHOTO_ID, null);
            putOptional(USER_ID, null);
            putOptional(LIMIT, null);
        }
        
        /**
         * Uses put rather than putOptional because Q is the one non-Optional request attribute;
         * the string is stored as given.
         */
        public Param<R> q(final String q){
            put(Q, q);
            return this;
        }
        
        /**
         * Goes through putOptional exactly as the constructor does, so passing null here writes
         * the same state the constructor seeded.
         */
        public Param<R> apiCode(final ApiCode apiCode){
            putOptional(API_CODE, apiCode);
            return this;
        }
        
        /**
         * Takes an Integer, so page(null) puts the attribute back into the constructor's seeded
         * state.
         */
        public Param<R> page(final Integer page){
            putOptional(PAGE, page);
            return this;
        }
        
        /**
         * Same pattern as apiCode: chainable, and null restores the seeded value.
         */
        public Param<R> photoId(final PhotoId photoId){
            putOptional(PHOTO_ID, photoId);
            return this;
        }
        
        /**
         * Same pattern as apiCode; the key is user_id, which WantList also uses, but as a separate
         * required Attribute object.
         */
        public Param<R> userId(final UserId userId){
            putOptional(USER_ID, userId);
            return this;
        }
        
    }
    
    /**
     * Top-level reply; the constructor unpacks the map once into final fields, so the values are
     * fixed when the object is built.
     */
    public static final class Response extends AbstractComposite {
        
        /**
         * Declared with ofOptionalList, so the map yields an Optional around a list of decoded
         * Body entries; this true third argument differs from the Param optionals, which pass
         * false.
         */
        @Keep
        public static final Attribute<Optional<List<Body>>> BODY = Attribute.ofOptionalList(Body.class, "body", true);
        
        /**
         * Same shape as BODY, but its elements are typed as WantList.
         */
        @Keep
        public static final Attribute<Optional<List<WantList>>> MY_WANT_LIST = Attribute.ofOptionalList(WantList.class, "my_want_list", true);
        
        /**
         * A required Integer that the constructor unboxes into the primitive myWantNum.
         */
        @Keep
        public static final Attribute<Integer> MY_WANT_NUM = Attribute.of(Integer.class, "my_want_num");
        
        /**
         * A required Boolean, unboxed into the primitive isLast.
         */
        @Keep
        public static final Attribute<Boolean> IS_LAST = Attribute.of(Boolean.class, "is_last");
        
        /**
         * Null, not an empty list, when the BODY Optional is empty, because the constructor
         * unwraps it with orElse(null); callers must check for null before iterating.
         */
        public final List<Body> body;
        
        /**
         * Null under the same rule as body.
         */
        public final List<WantList> myWantList;
        
        public final int myWantNum;
        
        public final boolean isLast;
        
        @Keep
        public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        
        
        /**
         * Passes the map to AbstractComposite first, then reads the attributes in declaration
         * order. myWantNum and isLast are primitives, so the values from map.get are unboxed. A
         * null there would throw NullPointerException and abort construction. An empty Optional
         * for BODY only yields body == null, and the object is still built.
         */
        @Keep
        public Response(AttributeMap map) {
            super(map);
            this.body = map.get(BODY).orElse(null);
            this.myWantList = map.get(MY_WANT_LIST).orElse(null);
            this.myWantNum = map.get(MY_WANT_NUM);
            this.isLast = map.get(IS_LAST);
        }
        
    }
    
    /**
     * One item entry of the reply. Ids, api code, url, title, prices, sizes, weight, view price,
     * want count, the two flags and the location marker name are required and read directly. Every
     * other attribute is an Optional that the constructor unwraps to null.
     */
    public static final class Body extends AbstractComposite {
        
        @Keep
        public static final Attribute<ApiId> API_ID = Attribute.of(ApiId.class, "api_id");
        
        @Keep
        public static final Attribute<AspItemId> ASP_ITEM_ID = Attribute.of(AspItemId.class, "asp_item_id");
        
        /**
         * Required here although the same key is Optional in Param; the two are separate Attribute
         * objects, so changing one does not affect the other.
         */
        @Keep
        public static final Attribute<ApiCode> API_CODE = Attribute.of(ApiCode.class, "api_code");
        
        @Keep
        public static final Attribute<ItemUrl> URL = Attribute.of(ItemUrl.class, "url");
        
        @Keep
        public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        
        /**
         * Body's optional string and image attributes pass true as the third argument to
         * ofOptional; ITEM_ID is the exception.
         */
        @Keep
        public static final Attribute<Optional<String>> DESCRIPTION = Attribute.ofOptional(String.class, "description", true);
        
        @Keep
        public static final Attribute<Optional<String>> SHOP_CODE = Attribute.ofOptional(String.class, "shop_code", true);
        
        @Keep
        public static final Attribute<Optional<String>> BRAND = Attribute.ofOptional(String.class, "brand", true);
        
        /**
         * Three size variants for each of three image slots (plain, _2, _3); each is read
         * independently, so any combination of them can be null after decoding.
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
        
        @Keep
        public static final Attribute<Optional<String>> PRICE_UNIT = Attribute.ofOptional(String.class, "price_unit", true);
        
        /**
         * Prices, sizes and weight are required Integer attributes in Body, while WantList
         * declares the same keys as Optional<String>. Code that copies between the two types has
         * to convert both the type and the handling of missing values.
         */
        @Keep
        public static final Attribute<Integer> PRICE_FORMAL = Attribute.of(Integer.class, "price_formal");
        
        @Keep
        public static final Attribute<Integer> PRICE_OFFER = Attribute.of(Integer.class, "price_offer");
        
        @Keep
        public static final Attribute<Optional<String>> CATEGORY = Attribute.ofOptional(String.class, "category", true);
        
        @Keep
        public static final Attribute<Optional<String>> SIZE_UNIT = Attribute.ofOptional(String.class, "size_unit", true);
        
        /**
         * Required Integer, unboxed into the primitive sizeHeight like the other two dimensions.
         */
        @Keep
        public static final Attribute<Integer> SIZE_HEIGHT = Attribute.of(Integer.class, "size_height");
        
        @Keep
        public static final Attribute<Integer> SIZE_LENGTH = Attribute.of(Integer.class, "size_length");
        
        @Keep
        public static final Attribute<Integer> SIZE_WIDTH = Attribute.of(Integer.class, "size_width");
        
        @Keep
        public static final Attribute<Optional<String>> WEIGHT_UNIT = Attribute.ofOptional(String.class, "weight_unit", true);
        
        @Keep
        public static final Attribute<Integer> WEIGHT = Attribute.of(Integer.class, "weight");
        
        @Keep
        public static final Attribute<Optional<String>> VIEW_PRICE_UNIT = Attribute.ofOptional(String.class, "view_price_unit", true);
        
        /**
         * Required, whereas SHOWN_PRICE below is Optional and may end up null.
         */
        @Keep
        public static final Attribute<String> VIEW_PRICE = Attribute.of(String.class, "view_price");
        
        @Keep
        public static final Attribute<Optional<String>> SHOWN_PRICE = Attribute.ofOptional(String.class, "shown_price", true);
        
        @Keep
        public static final Attribute<Optional<String>> SHOP_NAME = Attribute.ofOptional(String.class, "shop_name", true);
        
        /**
         * Required count unboxed into the primitive wantNum.
         */
        @Keep
        public static final Attribute<Integer> WANT_NUM = Attribute.of(Integer.class, "want_num");
        
        /**
         * The one optional attribute in Body declared with false as the third argument, matching
         * the Param optionals rather than Body's other optional fields.
         */
        @Keep
        public static final Attribute<Optional<ItemId>> ITEM_ID = Attribute.ofOptional(ItemId.class, "item_id", false);
        
        /**
         * Required Boolean; IS_ATTACHED and IS_WANTED are unboxed into primitive fields.
         */
        @Keep
        public static final Attribute<Boolean> IS_ATTACHED = Attribute.of(Boolean.class, "is_attached");
        
        @Keep
        public static final Attribute<Boolean> IS_WANTED = Attribute.of(Boolean.class, "is_wanted");
        
        /**
         * Three optional images, each unwrapped to null independently.
         */
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE = Attribute.ofOptional(ImgUrl.class, "assure_image", true);
        
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_2 = Attribute.ofOptional(ImgUrl.class, "assure_image_2", true);
        
        @Keep
        public static final Attribute<Optional<ImgUrl>> ASSURE_IMAGE_3 = Attribute.ofOptional(ImgUrl.class, "assure_image_3", true);
        
        /**
         * Required String, read directly and stored as map.get returns it.
         */
        @Keep
        public static final Attribute<String> LOCATION_MARKER_NAME = Attribute.of(String.class, "location_marker_name");
        
        /**
         * Set from a required attribute without unwrapping, unlike the Optional-backed fields
         * further down.
         */
        public final ApiId apiId;
        
        public final AspItemId aspItemId;
        
        public final ApiCode apiCode;
        
        public final ItemUrl url;
        
        public final String title;
        
        /**
         * Null when the DESCRIPTION Optional is empty; the same holds for every String or ImgUrl
         * field whose attribute is Optional.
         */
        public final String description;
        
        public final String shopCode;
        
        public final String brand;
        
        public final ImgUrl imageSmall;
        
        public final ImgUrl imageMedium;
        
        public final ImgUrl imageLarge;
        
        public final ImgUrl imageSmall2;
        
        public final ImgUrl imageMedium2;
        
        public final ImgUrl imageLarge2;
        
        public final ImgUrl imageSmall3;
        
        public final ImgUrl imageMedium3;
        
        public final ImgUrl imageLarge3;
        
        public final String priceUnit;
        
        /**
         * Primitive int, so it cannot record a missing value; the constructor unboxes whatever
         * map.get returns for PRICE_FORMAL.
         */
        public final int priceFormal;
        
        public final int priceOffer;
        
        public final String category;
        
        public final String sizeUnit;
        
        public final int sizeHeight;
        
        public final int sizeLength;
        
        public final int sizeWidth;
        
        public final String weightUnit;
        
        public final int weight;
        
        public final String viewPriceUnit;
        
        public final String viewPrice;
        
        public final String shownPrice;
        
        public final String shopName;
        
        public final int wantNum;
        
        /**
         * Null when the ITEM_ID Optional is empty, unlike apiId and aspItemId, which come from
         * required attributes.
         */
        public final ItemId itemId;
        
        public final boolean isAttached;
        
        public final boolean isWanted;
        
        public final ImgUrl assureImage;
        
        public final ImgUrl assureImage2;
        
        public final ImgUrl assureImage3;
        
        public final String locationMarkerName;
        
        @Keep
        public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        
        
        /**
         * Hands the map to AbstractComposite, then copies the attributes in declaration order.
         * Nine fields are primitives filled by unboxing: priceFormal, priceOffer, sizeHeight,
         * sizeLength, sizeWidth, weight, wantNum, isAttached and isWanted. A null from map.get for
         * any of them throws NullPointerException. Optional attributes become null rather than
         * empty, so an entry with no brand yields brand == null.
         */
        @Keep
        public Body(AttributeMap map) {
            super(map);
            this.apiId = map.get(API_ID);
            this.aspItemId = map.get(ASP_ITEM_ID);
            this.apiCode = map.get(API_CODE);
            this.url = map.get(URL);
            this.title = map.get(TITLE);
            this.description = map.get(DESCRIPTION).orElse(null);
            this.shopCode = map.get(SHOP_CODE).orElse(null);
            this.brand = map.get(BRAND).orElse(null);
            this.imageSmall = map.get(IMAGE_SMALL).orElse(null);
            this.imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
            this.imageLarge = map.get(IMAGE_LARGE).orElse(null);
            this.imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
            this.imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
            this.imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
            this.imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
            this.imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
            this.imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
            this.priceUnit = map.get(PRICE_UNIT).orElse(null);
            // Unboxing point: if map.get(PRICE_FORMAL) returned null, construction would stop here
            // with NullPointerException.
            this.priceFormal = map.get(PRICE_FORMAL);
            this.priceOffer = map.get(PRICE_OFFER);
            this.category = map.get(CATEGORY).orElse(null);
            this.sizeUnit = map.get(SIZE_UNIT).orElse(null);
            this.sizeHeight = map.get(SIZE_HEIGHT);
            this.sizeLength = map.get(SIZE_LENGTH);
            this.sizeWidth = map.get(SIZE_WIDTH);
            this.weightUnit = map.get(WEIGHT_UNIT).orElse(null);
            this.weight = map.get(WEIGHT);
            this.viewPriceUnit = map.get(VIEW_PRICE_UNIT).orElse(null);
            this.viewPrice = map.get(VIEW_PRICE);
            this.shownPrice = map.get(SHOWN_PRICE).orElse(null);
            this.shopName = map.get(SHOP_NAME).orElse(null);
            this.wantNum = map.get(WANT_NUM);
            // An empty Optional leaves itemId null even though the object is otherwise complete.
            this.itemId = map.get(ITEM_ID).orElse(null);
            this.isAttached = map.get(IS_ATTACHED);
            this.isWanted = map.get(IS_WANTED);
            this.assureImage = map.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
            this.locationMarkerName = map.get(LOCATION_MARKER_NAME);
        }
        
    }
    
    /**
     * An entry of the reply's my_want_list. Unlike Body it carries a user id, want id, status and
     * date values, and it holds sizes, prices and weight as optional strings rather than required
     * ints.
     */
    public static final class WantList extends AbstractComposite {
        
        /**
         * Required here, while the same user_id key is Optional in Param; the two are separate
         * Attribute objects.
         */
        @Keep
        public static final Attribute<UserId> USER_ID = Attribute.of(UserId.class, "user_id");
        
        @Keep
        public static final Attribute<ItemId> ITEM_ID = Attribute.of(ItemId.class, "item_id");
        
        /**
         * DateStr is the type of all three date attributes; MODIFIED and RELATED_CREATED are
         * required, ITEM_CREATED is Optional.
         */
        @Keep
        public static final Attribute<DateStr> MODIFIED = Attribute.of(DateStr.class, "modified");
        
        @Keep
        public static final Attribute<DateStr> RELATED_CREATED = Attribute.of(DateStr.class, "related_created");
        
        @Keep
        public static final Attribute<ApiId> API_ID = Attribute.of(ApiId.class, "api_id");
        
        @Keep
        public static final Attribute<ApiCode> API_CODE = Attribute.of(ApiCode.class, "api_code");
        
        /**
         * Required String, so wantId is stored as map.get returns it, with no unwrapping.
         */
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
         * Size, price and weight values are Optional<String> in WantList and pass false as the
         * third argument, while the unit attributes pass true.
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
         * Required, so status is read directly, not unwrapped.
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
         * A String, not an int as in Body.sizeHeight, and null when absent; callers needing a
         * number must convert it themselves.
         */
        public final String sizeHeight;
        
        public final String sizeLength;
        
        public final String sizeWidth;
        
        public final String priceUnit;
        
        /**
         * Same rule as sizeHeight: String-typed and null when the Optional is empty.
         */
        public final String priceFormal;
        
        public final String priceOffer;
        
        public final String weight;
        
        public final String weightUnit;
        
        public final String status;
        
        /**
         * The only nullable date field; modified and relatedCreated come from required attributes.
         */
        public final DateStr itemCreated;
        
        public final ImgUrl assureImage;
        
        public final ImgUrl assureImage2;
        
        public final ImgUrl assureImage3;
        
        @Keep
        public static final DecodeInfo<WantList, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(WantList.class, AttributeMap.class);
        
        
        /**
         * Every field is a reference type, so unlike Body no unboxing happens here. Required
         * attributes are stored as map.get returns them, and optional ones are unwrapped with
         * orElse(null). For example, an entry without tracking_code gives trackingCode == null but
         * still constructs.
         */
        @Keep
        public WantList(AttributeMap map) {
            super(map);
            this.userId = map.get(USER_ID);
            this.itemId = map.get(ITEM_ID);
            this.modified = map.get(MODIFIED);
            this.relatedCreated = map.get(RELATED_CREATED);
            this.apiId = map.get(API_ID);
            this.apiCode = map.get(API_CODE);
            this.wantId = map.get(WANT_ID);
            this.shopCode = map.get(SHOP_CODE).orElse(null);
            this.title = map.get(TITLE);
            this.description = map.get(DESCRIPTION).orElse(null);
            this.brand = map.get(BRAND).orElse(null);
            this.category = map.get(CATEGORY).orElse(null);
            this.url = map.get(URL);
            this.trackingCode = map.get(TRACKING_CODE).orElse(null);
            this.imageSmall = map.get(IMAGE_SMALL).orElse(null);
            this.imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
            this.imageLarge = map.get(IMAGE_LARGE).orElse(null);
            this.imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
            this.imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
            this.imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
            this.imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
            this.imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
            this.imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
            this.sizeUnit = map.get(SIZE_UNIT).orElse(null);
            this.sizeHeight = map.get(SIZE_HEIGHT).orElse(null);
            this.sizeLength = map.get(SIZE_LENGTH).orElse(null);
            this.sizeWidth = map.get(SIZE_WIDTH).orElse(null);
            this.priceUnit = map.get(PRICE_UNIT).orElse(null);
            this.priceFormal = map.get(PRICE_FORMAL).orElse(null);
            this.priceOffer = map.get(PRICE_OFFER).orElse(null);
            this.weight = map.get(WEIGHT).orElse(null);
            this.weightUnit = map.get(WEIGHT_UNIT).orElse(null);
            this.status = map.get(STATUS);
            // ITEM_CREATED is Optional, so this may be null while modified and relatedCreated are
            // set directly.
            this.itemCreated = map.get(ITEM_CREATED).orElse(null);
            this.assureImage = map.get(ASSURE_IMAGE).orElse(null);
            this.assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
            this.assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
        }
        
    }
    
}
