package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;

import com.calnelin.roomclip.common.apiref.ConventionalImageInfo;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Decoded view of one photo_info entry. Counts and flags are kept as raw Strings, and the filename
 * and image URLs are optional.
 */
public final class PhotoDetailFull$PhotoInfo extends AbstractComposite {

    @Keep
    public static final Attribute<UserId> TAKER_ID = AttributeCompat.of(UserId.class, "taker_id");

    @Keep
    public static final Attribute<Optional<String>> REPLY_TO_MORE_ID = AttributeCompat.ofOptional(String.class, "reply_to_more_id", false);

    @Keep
    public static final Attribute<Optional<String>> REPLY_TO_REQUEST_ID = AttributeCompat.ofOptional(String.class, "reply_to_request_id", false);

    @Keep
    public static final Attribute<Optional<PhotoFilter>> FILTER = AttributeCompat.ofOptional(PhotoFilter.class, "filter", true);

    @Keep
    public static final Attribute<String> SNS_SHARE = AttributeCompat.of(String.class, "sns_share");

    @Keep
    public static final Attribute<Optional<String>> GOODS_LINK = AttributeCompat.ofOptional(String.class, "goods_link", true);

    @Keep
    public static final Attribute<Optional<String>> GOODS_LINK_WEB = AttributeCompat.ofOptional(String.class, "goods_link_web", true);

    @Keep
    public static final Attribute<String> ALERT_LEVEL = AttributeCompat.of(String.class, "alert_level");

    @Keep
    public static final Attribute<String> MAX_PIXELS = AttributeCompat.of(String.class, "max_pixels");

    @Keep
    public static final Attribute<DateStr> CREATED = AttributeCompat.of(DateStr.class, "created");

    @Keep
    public static final Attribute<DateStr> MODIFIED = AttributeCompat.of(DateStr.class, "modified");

    @Keep
    public static final Attribute<String> WEB_UPLOAD = AttributeCompat.of(String.class, "web_upload");

    /**
     * view_count and like_count are Strings, not integers, so parse them before comparing or
     * summing.
     */
    @Keep
    public static final Attribute<String> VIEW_COUNT = AttributeCompat.of(String.class, "view_count");

    @Keep
    public static final Attribute<String> LIKE_COUNT = AttributeCompat.of(String.class, "like_count");

    @Keep
    public static final Attribute<String> CACHED_FLG = AttributeCompat.of(String.class, "cached_flg");

    @Keep
    public static final Attribute<String> IS_RESIZING = AttributeCompat.of(String.class, "is_resizing");

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = AttributeCompat.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<Optional<String>> FILENAME = AttributeCompat.ofOptional(String.class, "filename", true);

    /**
     * The seven img_url attributes fill slots 1 to 7 of the list built by imageInfo.
     */
    @Keep
    public static final Attribute<Optional<String>> IMG_URL1 = AttributeCompat.ofOptional(String.class, "img_url1", true);

    @Keep
    public static final Attribute<Optional<String>> IMG_URL2 = AttributeCompat.ofOptional(String.class, "img_url2", true);

    @Keep
    public static final Attribute<Optional<String>> IMG_URL3 = AttributeCompat.ofOptional(String.class, "img_url3", true);

    @Keep
    public static final Attribute<Optional<String>> IMG_URL4 = AttributeCompat.ofOptional(String.class, "img_url4", true);

    @Keep
    public static final Attribute<Optional<String>> IMG_URL5 = AttributeCompat.ofOptional(String.class, "img_url5", true);

    @Keep
    public static final Attribute<Optional<String>> IMG_URL6 = AttributeCompat.ofOptional(String.class, "img_url6", true);

    @Keep
    public static final Attribute<Optional<String>> IMG_URL7 = AttributeCompat.ofOptional(String.class, "img_url7", true);

    @Keep
    public static final DecodeInfo<PhotoDetailFull$PhotoInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PhotoDetailFull$PhotoInfo.class, AttributeMap.class);

    public final UserId takerId;

    public final String replyToMoreId;

    public final String replyToRequestId;

    public final PhotoFilter filter;

    public final String snsShare;

    public final String goodsLink;

    public final String goodsLinkWeb;

    public final String alertLevel;

    public final String maxPixels;

    public final DateStr created;

    public final DateStr modified;

    public final String webUpload;

    public final String viewCount;

    public final String likeCount;

    public final String cachedFlg;

    public final String isResizing;

    public final PhotoId photoId;

    public final String filename;

    public final String imgUrl1;

    public final String imgUrl2;

    public final String imgUrl3;

    public final String imgUrl4;

    public final String imgUrl5;

    public final String imgUrl6;

    public final String imgUrl7;


    @Keep
    public PhotoDetailFull$PhotoInfo(AttributeMap map) {
        super(map);

        takerId = map.get(TAKER_ID);
        replyToMoreId = map.get(REPLY_TO_MORE_ID).orElse(null);
        replyToRequestId = map.get(REPLY_TO_REQUEST_ID).orElse(null);
        filter = map.get(FILTER).orElse(null);
        snsShare = map.get(SNS_SHARE);
        goodsLink = map.get(GOODS_LINK).orElse(null);
        goodsLinkWeb = map.get(GOODS_LINK_WEB).orElse(null);
        alertLevel = map.get(ALERT_LEVEL);
        maxPixels = map.get(MAX_PIXELS);
        created = map.get(CREATED);
        modified = map.get(MODIFIED);
        webUpload = map.get(WEB_UPLOAD);
        viewCount = map.get(VIEW_COUNT);
        likeCount = map.get(LIKE_COUNT);
        cachedFlg = map.get(CACHED_FLG);
        isResizing = map.get(IS_RESIZING);
        photoId = map.get(PHOTO_ID);
        filename = map.get(FILENAME).orElse(null);
        imgUrl1 = map.get(IMG_URL1).orElse(null);
        imgUrl2 = map.get(IMG_URL2).orElse(null);
        imgUrl3 = map.get(IMG_URL3).orElse(null);
        imgUrl4 = map.get(IMG_URL4).orElse(null);
        imgUrl5 = map.get(IMG_URL5).orElse(null);
        imgUrl6 = map.get(IMG_URL6).orElse(null);
        // All seven URL fields are stored even when some are null.
        imgUrl7 = map.get(IMG_URL7).orElse(null);
    }

    /**
     * Builds a ConventionalImageInfo from the filename and the seven URL slots. It reads the map
     * again rather than using the fields, and gives the same values.
     */
    public ConventionalImageInfo imageInfo() {
        String filename = map.get(FILENAME).orElse(null);
        // The list always has exactly 7 entries, in slot order. A missing URL adds null rather
        // than being skipped, so index i always matches img_url(i+1).
        List<String> urls = new ArrayList<>(7);
        urls.add(map.get(IMG_URL1).orElse(null));
        urls.add(map.get(IMG_URL2).orElse(null));
        urls.add(map.get(IMG_URL3).orElse(null));
        urls.add(map.get(IMG_URL4).orElse(null));
        urls.add(map.get(IMG_URL5).orElse(null));
        urls.add(map.get(IMG_URL6).orElse(null));
        urls.add(map.get(IMG_URL7).orElse(null));
        return new ConventionalImageInfo(filename, urls);
    }
}
