package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

/**
 * Decoded view of one item tagged in the photo. Only the ids, modified, api_id, api_code, title
 * and status are required, and the rest may be null.
 */
public final class PhotoDetailFull$Items extends AbstractComposite {

    /**
     * The location marker is optional, so an item with no marker leaves photoLocationMarker null.
     */
    @Keep
    public static final Attribute<Optional<PhotoDetailFull$PhotoLocationMarker>> PHOTO_LOCATION_MARKER = AttributeCompat.ofOptional(PhotoDetailFull$PhotoLocationMarker.class, "photo_location_marker", false);

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<ItemId> ITEM_ID = AttributeCompat.of(ItemId.class, "item_id");

    @Keep
    public static final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);

    @Keep
    public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    @Keep
    public static final Attribute<Optional<DateStr>> RELATED_CREATED = AttributeCompat.ofOptional(DateStr.class, "related_created", false);

    @Keep
    public static final Attribute<ItemId> ID = AttributeCompat.of(ItemId.class, "id");

    @Keep
    public static final Attribute<String> API_ID = AttributeCompat.of(String.class, "api_id");

    @Keep
    public static final Attribute<String> API_CODE = AttributeCompat.of(String.class, "api_code");

    @Keep
    public static final Attribute<String> TITLE = AttributeCompat.of(String.class, "title");

    @Keep
    public static final Attribute<Optional<String>> DESCRIPTION = AttributeCompat.ofOptional(String.class, "description", true);

    @Keep
    public static final Attribute<Optional<String>> BRAND = AttributeCompat.ofOptional(String.class, "brand", true);

    @Keep
    public static final Attribute<Optional<String>> CATEGORY = AttributeCompat.ofOptional(String.class, "category", true);

    /**
     * url, price_formal, price_offer, related_created, user_id and created are declared with the
     * flag set to false. Every other optional here uses true.
     */
    @Keep
    public static final Attribute<Optional<String>> URL = AttributeCompat.ofOptional(String.class, "url", false);

    @Keep
    public static final Attribute<Optional<String>> TRACKING_CODE = AttributeCompat.ofOptional(String.class, "tracking_code", true);

    /**
     * Prices are kept as Strings and are not parsed into numbers. Any arithmetic has to parse them
     * first and handle null.
     */
    @Keep
    public static final Attribute<Optional<String>> PRICE_FORMAL = AttributeCompat.ofOptional(String.class, "price_formal", false);

    @Keep
    public static final Attribute<Optional<String>> PRICE_OFFER = AttributeCompat.ofOptional(String.class, "price_offer", false);

    @Keep
    public static final Attribute<Optional<String>> PRICE_UNIT = AttributeCompat.ofOptional(String.class, "price_unit", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_SMALL = AttributeCompat.ofOptional(String.class, "image_small", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_MEDIUM = AttributeCompat.ofOptional(String.class, "image_medium", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_LARGE = AttributeCompat.ofOptional(String.class, "image_large", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_SMALL_2 = AttributeCompat.ofOptional(String.class, "image_small_2", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_MEDIUM_2 = AttributeCompat.ofOptional(String.class, "image_medium_2", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_LARGE_2 = AttributeCompat.ofOptional(String.class, "image_large_2", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_SMALL_3 = AttributeCompat.ofOptional(String.class, "image_small_3", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_MEDIUM_3 = AttributeCompat.ofOptional(String.class, "image_medium_3", true);

    @Keep
    public static final Attribute<Optional<String>> IMAGE_LARGE_3 = AttributeCompat.ofOptional(String.class, "image_large_3", true);

    /**
     * Sizes and weight also arrive as Strings, each paired with a separate unit String that may
     * independently be null.
     */
    @Keep
    public static final Attribute<Optional<String>> SIZE_HEIGHT = AttributeCompat.ofOptional(String.class, "size_height", true);

    @Keep
    public static final Attribute<Optional<String>> SIZE_WIDTH = AttributeCompat.ofOptional(String.class, "size_width", true);

    @Keep
    public static final Attribute<Optional<String>> SIZE_LENGTH = AttributeCompat.ofOptional(String.class, "size_length", true);

    @Keep
    public static final Attribute<Optional<String>> SIZE_UNIT = AttributeCompat.ofOptional(String.class, "size_unit", true);

    @Keep
    public static final Attribute<Optional<String>> WEIGHT = AttributeCompat.ofOptional(String.class, "weight", true);

    @Keep
    public static final Attribute<Optional<String>> WEIGHT_UNIT = AttributeCompat.ofOptional(String.class, "weight_unit", true);

    @Keep
    public static final Attribute<String> STATUS = AttributeCompat.of(String.class, "status");

    @Keep
    public static final Attribute<Optional<DateStr>> CREATED = AttributeCompat.ofOptional(DateStr.class, "created", false);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE = AttributeCompat.ofOptional(String.class, "assure_image", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_2 = AttributeCompat.ofOptional(String.class, "assure_image_2", true);

    @Keep
    public static final Attribute<Optional<String>> ASSURE_IMAGE_3 = AttributeCompat.ofOptional(String.class, "assure_image_3", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$Items, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$Items.class, AttributeMap.class);

    public final PhotoDetailFull$PhotoLocationMarker photoLocationMarker;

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
    public PhotoDetailFull$Items(AttributeMap map) {
        super(map);

        photoLocationMarker = map.get(PHOTO_LOCATION_MARKER).orElse(null);
        photoId = map.get(PHOTO_ID);
        itemId = map.get(ITEM_ID);
        userId = map.get(USER_ID).orElse(null);
        modified = map.get(MODIFIED);
        relatedCreated = map.get(RELATED_CREATED).orElse(null);
        // ITEM_ID and ID are separate attributes of the same ItemId type, read from the keys
        // item_id and id. The two are not merged.
        id = map.get(ID);
        apiId = map.get(API_ID);
        apiCode = map.get(API_CODE);
        title = map.get(TITLE);
        description = map.get(DESCRIPTION).orElse(null);
        brand = map.get(BRAND).orElse(null);
        category = map.get(CATEGORY).orElse(null);
        url = map.get(URL).orElse(null);
        trackingCode = map.get(TRACKING_CODE).orElse(null);
        priceFormal = map.get(PRICE_FORMAL).orElse(null);
        priceOffer = map.get(PRICE_OFFER).orElse(null);
        priceUnit = map.get(PRICE_UNIT).orElse(null);
        imageSmall = map.get(IMAGE_SMALL).orElse(null);
        imageMedium = map.get(IMAGE_MEDIUM).orElse(null);
        imageLarge = map.get(IMAGE_LARGE).orElse(null);
        imageSmall2 = map.get(IMAGE_SMALL_2).orElse(null);
        imageMedium2 = map.get(IMAGE_MEDIUM_2).orElse(null);
        imageLarge2 = map.get(IMAGE_LARGE_2).orElse(null);
        imageSmall3 = map.get(IMAGE_SMALL_3).orElse(null);
        imageMedium3 = map.get(IMAGE_MEDIUM_3).orElse(null);
        imageLarge3 = map.get(IMAGE_LARGE_3).orElse(null);
        sizeHeight = map.get(SIZE_HEIGHT).orElse(null);
        sizeWidth = map.get(SIZE_WIDTH).orElse(null);
        sizeLength = map.get(SIZE_LENGTH).orElse(null);
        sizeUnit = map.get(SIZE_UNIT).orElse(null);
        weight = map.get(WEIGHT).orElse(null);
        weightUnit = map.get(WEIGHT_UNIT).orElse(null);
        // status is required and is kept as the raw String from the response.
        status = map.get(STATUS);
        created = map.get(CREATED).orElse(null);
        assureImage = map.get(ASSURE_IMAGE).orElse(null);
        assureImage2 = map.get(ASSURE_IMAGE_2).orElse(null);
        assureImage3 = map.get(ASSURE_IMAGE_3).orElse(null);
    }
}
