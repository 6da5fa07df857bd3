/*
 * Defines the home screen call: a cursor-driven request and a response that mixes an ad slot,
 * topic tiles and a photo feed. Param seeds an empty string cursor, and the caller copies
 * Response.nextCursorMark into it to fetch the next page. Response decodes a required Body, whose
 * optional attributes yield a HouseAdTop, a list of PopularTopic and a list of ListedPhotos, each
 * built from its own map. HouseAdTopBannerInfo and HouseAdTopVideoInfo describe banner and video
 * ad content, but no attribute in this file is typed with them.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

/**
 * Acts only as a container for the nested types and is never instantiated.
 */
public abstract class GetHomeScreen {

    /**
     * Decoded payload of the home screen response. All three fields are optional, so each may be null
     * and callers must check before use.
     */
    public static final class Body extends AbstractComposite {
        /**
         * The ad slot is a single object, while topics and photos are lists built with
         * ofOptionalList.
         */
        @Keep
        static public final Attribute<Optional<GetHomeScreen.HouseAdTop>> HOUSE_AD_TOP = AttributeCompat.ofOptional(GetHomeScreen.HouseAdTop.class, "house_ad_top", false);
        @Keep
        static public final Attribute<Optional<List<GetHomeScreen.PopularTopic>>> POPULAR_TOPICS = AttributeCompat.ofOptionalList(GetHomeScreen.PopularTopic.class, "popular_topics", false);
        /**
         * PHOTOS is declared with true where POPULAR_TOPICS uses false, so the two lists are
         * decoded under different optional rules.
         */
        @Keep
        static public final Attribute<Optional<List<GetHomeScreen.ListedPhotos>>> PHOTOS = AttributeCompat.ofOptionalList(GetHomeScreen.ListedPhotos.class, "photos", true);
        @Keep
        static public final DecodeInfo<GetHomeScreen.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.Body.class, AttributeMap.class);
        /**
         * Each field matches one attribute above and is final, so it is set once in the
         * constructor.
         */
        public final GetHomeScreen.HouseAdTop houseAdTop;
        public final List<GetHomeScreen.PopularTopic> popularTopics;
        public final List<GetHomeScreen.ListedPhotos> photos;
        @Keep
        public Body(AttributeMap map) {
            super(map);
            // An absent key becomes null rather than an empty value, so consumers must not assume a
            // banner is present.
            houseAdTop = map.get(HOUSE_AD_TOP).orElse(null);
            popularTopics = map.get(POPULAR_TOPICS).orElse(null);
            // Null means no photos key at all, which callers should treat apart from an empty list.
            photos = map.get(PHOTOS).orElse(null);
        }
    }

    /**
     * The top house ad slot. Unlike the Body that holds it, every field here is read as required.
     */
    public static final class HouseAdTop extends AbstractComposite {
        /**
         * The unit, campaign and creative ids each have their own type, so the compiler rejects
         * passing one where another is expected.
         */
        @Keep
        static public final Attribute<HouseAdUnitId> UNIT_ID = AttributeCompat.of(HouseAdUnitId.class, "unit_id");
        @Keep
        static public final Attribute<HouseAdCampaignId> CAMPAIGN_ID = AttributeCompat.of(HouseAdCampaignId.class, "campaign_id");
        @Keep
        static public final Attribute<HouseAdCreativeId> CREATIVE_ID = AttributeCompat.of(HouseAdCreativeId.class, "creative_id");
        /**
         * The ad content sits behind this type, which is declared outside this file.
         */
        @Keep
        static public final Attribute<GetHomeScreenHouseAdTopDetail> DETAIL = AttributeCompat.of(GetHomeScreenHouseAdTopDetail.class, "detail");
        @Keep
        static public final DecodeInfo<GetHomeScreen.HouseAdTop, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.HouseAdTop.class, AttributeMap.class);
        public final HouseAdUnitId unitId;
        public final HouseAdCampaignId campaignId;
        public final HouseAdCreativeId creativeId;
        public final GetHomeScreenHouseAdTopDetail detail;
        @Keep
        public HouseAdTop(AttributeMap map) {
            super(map);
            // These are plain gets without orElse, so a missing key is left to however AttributeMap
            // handles required attributes.
            unitId = map.get(UNIT_ID);
            campaignId = map.get(CAMPAIGN_ID);
            creativeId = map.get(CREATIVE_ID);
            detail = map.get(DETAIL);
        }
    }

    /**
     * Banner form of the top house ad. Both fields are required attributes with no null fallback.
     */
    public static final class HouseAdTopBannerInfo extends AbstractComposite {
        /**
         * The image path is typed as ImageUrl, while the link stays a raw String.
         */
        @Keep
        static public final Attribute<ImageUrl> IMAGE_PATH = AttributeCompat.of(ImageUrl.class, "image_path");
        @Keep
        static public final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");
        /**
         * No attribute in this file is typed with this class; pairing it with AttributeMap lets it
         * be decoded from a map like the other types.
         */
        @Keep
        static public final DecodeInfo<GetHomeScreen.HouseAdTopBannerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.HouseAdTopBannerInfo.class, AttributeMap.class);
        public final ImageUrl imagePath;
        public final String linkUrl;
        @Keep
        public HouseAdTopBannerInfo(AttributeMap map) {
            super(map);
            imagePath = map.get(IMAGE_PATH);
            linkUrl = map.get(LINK_URL);
        }
    }

    /**
     * Video form of the top house ad. Only the badge text is optional; the other four fields are
     * required.
     */
    public static final class HouseAdTopVideoInfo extends AbstractComposite {
        /**
         * Four plain attributes and one Optional; only BADGE_TEXT is read through orElse in the
         * constructor.
         */
        @Keep
        static public final Attribute<String> VIDEO_FILE_PATH = AttributeCompat.of(String.class, "video_file_path");
        @Keep
        static public final Attribute<ImageUrl> THUMBNAIL_PATH = AttributeCompat.of(ImageUrl.class, "thumbnail_path");
        @Keep
        static public final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");
        @Keep
        static public final Attribute<String> LINK_TEXT = AttributeCompat.of(String.class, "link_text");
        @Keep
        static public final Attribute<Optional<String>> BADGE_TEXT = AttributeCompat.ofOptional(String.class, "badge_text", true);
        /**
         * Like the banner info, this class is not referred to by any attribute in this file.
         */
        @Keep
        static public final DecodeInfo<GetHomeScreen.HouseAdTopVideoInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.HouseAdTopVideoInfo.class, AttributeMap.class);
        /**
         * The video path is kept as a raw String, while the thumbnail is decoded as ImageUrl.
         */
        public final String videoFilePath;
        /**
         * The thumbnail uses ImageUrl like the banner's image path, so image addresses are typed
         * in both ad forms.
         */
        public final ImageUrl thumbnailPath;
        public final String linkUrl;
        public final String linkText;
        public final String badgeText;
        @Keep
        public HouseAdTopVideoInfo(AttributeMap map) {
            super(map);
            videoFilePath = map.get(VIDEO_FILE_PATH);
            thumbnailPath = map.get(THUMBNAIL_PATH);
            linkUrl = map.get(LINK_URL);
            linkText = map.get(LINK_TEXT);
            // A missing badge yields null, so the view should hide the badge rather than show empty
            // text.
            badgeText = map.get(BADGE_TEXT).orElse(null);
        }
    }

    /**
     * One entry in the photo feed. Every field is optional, so an entry may carry photo data, house ad
     * data, or both.
     */
    public static final class ListedPhotos extends AbstractComposite {
        /**
         * All three attributes use false as the last argument, unlike PHOTOS in Body, which uses
         * true.
         */
        @Keep
        static public final Attribute<Optional<PhotoId>> PHOTO_ID = AttributeCompat.ofOptional(PhotoId.class, "photo_id", false);
        @Keep
        static public final Attribute<Optional<Image>> PHOTO_IMAGE = AttributeCompat.ofOptional(Image.class, "photo_image", false);
        @Keep
        static public final Attribute<Optional<HouseAdRequestData>> HOUSE_AD = AttributeCompat.ofOptional(HouseAdRequestData.class, "house_ad", false);
        @Keep
        static public final DecodeInfo<GetHomeScreen.ListedPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.ListedPhotos.class, AttributeMap.class);
        /**
         * Example: a photo entry may set photoId and photoImage and leave houseAd null, while an
         * ad entry may set only houseAd.
         */
        public final PhotoId photoId;
        public final Image photoImage;
        public final HouseAdRequestData houseAd;
        @Keep
        public ListedPhotos(AttributeMap map) {
            super(map);
            // Any of these three fields may be null. Check which ones are set before rendering an
            // entry.
            photoId = map.get(PHOTO_ID).orElse(null);
            photoImage = map.get(PHOTO_IMAGE).orElse(null);
            houseAd = map.get(HOUSE_AD).orElse(null);
        }
    }

    /**
     * Request builder for the home screen. The cursor taken from a previous Response selects the next
     * page.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * The cursor is a String here, unlike the Integer cursor of the blocked-users call, so the
         * two cursors cannot be swapped between calls.
         */
        @Keep
        static public final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);
        /**
         * The callback turns the finished attribute map into R; the parameter is named endpoint
         * but has the same Function type as in the other Param classes.
         */
        public Param(Function<AttributeMap, R> endpoint) {
            super(endpoint);
            // Seeds the cursor as absent, so a first request without a cursor call still carries the
            // attribute.
            putOptional(NEXT_CURSOR_MARK, null);
        }
        /**
         * Passing null clears the cursor the same way the constructor default does.
         */
        public GetHomeScreen.Param<R> nextCursorMark(String value) { putOptional(NEXT_CURSOR_MARK, value); return this; }
    }

    /**
     * A popular topic tile. All three fields are required and read without a null fallback.
     */
    public static final class PopularTopic extends AbstractComposite {
        /**
         * Like HouseAdTop, every attribute here is plain.
         */
        @Keep
        static public final Attribute<String> TITLE = AttributeCompat.of(String.class, "title");
        @Keep
        static public final Attribute<Image> IMAGE = AttributeCompat.of(Image.class, "image");
        @Keep
        static public final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");
        @Keep
        static public final DecodeInfo<GetHomeScreen.PopularTopic, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.PopularTopic.class, AttributeMap.class);
        public final String title;
        /**
         * Decoded as the shared Image type, the same type used for ListedPhotos.photoImage.
         */
        public final Image image;
        public final String linkUrl;
        @Keep
        public PopularTopic(AttributeMap map) {
            super(map);
            // Unlike most fields in this Body, these are plain gets, so an absent key is not mapped to
            // null here.
            title = map.get(TITLE);
            image = map.get(IMAGE);
            linkUrl = map.get(LINK_URL);
        }
    }

    /**
     * The home screen envelope. The body is required, while the cursor for the next page is optional.
     */
    public static final class Response extends AbstractComposite {
        /**
         * A plain attribute, so the Body is read with no fallback even though every attribute
         * inside Body is optional.
         */
        @Keep
        static public final Attribute<GetHomeScreen.Body> BODY = AttributeCompat.of(GetHomeScreen.Body.class, "body");
        /**
         * This cursor key uses true as the last argument while Param's key of the same name uses
         * false; both hold a String.
         */
        @Keep
        static public final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", true);
        @Keep
        static public final DecodeInfo<GetHomeScreen.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetHomeScreen.Response.class, AttributeMap.class);
        /**
         * Its type matches Param.nextCursorMark, so a value such as "abc" from one page can be
         * passed straight into the next request.
         */
        public final GetHomeScreen.Body body;
        public final String nextCursorMark;
        @Keep
        public Response(AttributeMap map) {
            super(map);
            body = map.get(BODY);
            // Null here is what distinguishes a missing cursor from one to pass back through
            // GetHomeScreen.Param.nextCursorMark.
            nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }
}
