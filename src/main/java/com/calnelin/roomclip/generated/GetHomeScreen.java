/*
 * Describes the home screen feed. Param holds only an optional String cursor, and Response carries
 * a Body plus the next String cursor. The Body gathers five optional sections: a top banner,
 * pickup keywords, popular topics, a daily photo block and the photo list. Each section becomes
 * null through orElse(null) when its Optional holds no value. Every composite fills its public
 * final fields from an AttributeMap in its @Keep constructor. Nested types such as
 * DailyRoomClipInfo.Photos are read through the attribute of the type that contains them.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetHomeScreen {

    /**
     * All three attributes are Optional, so photoId, photoImage and houseAd can each be null after
     * construction. Nothing in the constructor checks which of them are set.
     */
    public static final class ListedPhotos extends AbstractComposite {
        @Keep public static final Attribute<Optional<PhotoId>> PHOTO_ID = Attribute.ofOptional(PhotoId.class, "photo_id", false);
        @Keep public static final Attribute<Optional<Image>> PHOTO_IMAGE = Attribute.ofOptional(Image.class, "photo_image", false);
        @Keep public static final Attribute<Optional<HouseAdRequestData>> HOUSE_AD = Attribute.ofOptional(HouseAdRequestData.class, "house_ad", false);
        @Keep public static final DecodeInfo<ListedPhotos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(ListedPhotos.class, AttributeMap.class);
        public final PhotoId photoId;
        public final Image photoImage;
        public final HouseAdRequestData houseAd;

        @Keep
        public ListedPhotos(AttributeMap src) {
            super(src);
            photoId = src.get(PHOTO_ID).orElse(null);
            photoImage = src.get(PHOTO_IMAGE).orElse(null);
            houseAd = src.get(HOUSE_AD).orElse(null);
        }
    }

    public static final class DailyRoomClipInfo extends AbstractComposite {
        @Keep public static final Attribute<Integer> VOLUME = Attribute.of(Integer.class, "volume");
        /**
         * Inside DailyRoomClipInfo, the simple name Photos resolves to the member class
         * DailyRoomClipInfo.Photos declared below.
         */
        @Keep public static final Attribute<Optional<List<Photos>>> PHOTOS = Attribute.ofOptionalList(Photos.class, "photos", true);
        @Keep public static final DecodeInfo<DailyRoomClipInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(DailyRoomClipInfo.class, AttributeMap.class);
        public final int volume;
        public final List<Photos> photos;

        @Keep
        public DailyRoomClipInfo(AttributeMap src) {
            super(src);
            // VOLUME is required and is unboxed into the int field, so a null from src.get throws
            // NullPointerException during construction.
            volume = src.get(VOLUME);
            photos = src.get(PHOTOS).orElse(null);
        }

        /**
         * Unlike ListedPhotos, both attributes are required here, so photoId and photoImage are
         * read without unwrapping.
         */
        public static final class Photos extends AbstractComposite {
            @Keep public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");
            @Keep public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");
            @Keep public static final DecodeInfo<Photos, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photos.class, AttributeMap.class);
            public final PhotoId photoId;
            public final Image photoImage;

            @Keep
            public Photos(AttributeMap src) {
                super(src);
                photoId = src.get(PHOTO_ID);
                photoImage = src.get(PHOTO_IMAGE);
            }
        }
    }

    /**
     * Every field of a topic is required; title, image and link URL are read straight from the
     * AttributeMap.
     */
    public static final class PopularTopic extends AbstractComposite {
        @Keep public static final Attribute<String> TITLE = Attribute.of(String.class, "title");
        @Keep public static final Attribute<Image> IMAGE = Attribute.of(Image.class, "image");
        @Keep public static final Attribute<String> LINK_URL = Attribute.of(String.class, "link_url");
        @Keep public static final DecodeInfo<PopularTopic, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(PopularTopic.class, AttributeMap.class);
        public final String title;
        public final Image image;
        public final String linkUrl;

        @Keep
        public PopularTopic(AttributeMap src) {
            super(src);
            title = src.get(TITLE);
            image = src.get(IMAGE);
            linkUrl = src.get(LINK_URL);
        }
    }

    public static final class TopBannerInfo extends AbstractComposite {
        /**
         * The banner's image is a String path, while PopularTopic uses the Image type for its
         * picture.
         */
        @Keep public static final Attribute<String> IMAGE_PATH = Attribute.of(String.class, "image_path");
        @Keep public static final Attribute<String> LINK_URL = Attribute.of(String.class, "link_url");
        @Keep public static final DecodeInfo<TopBannerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(TopBannerInfo.class, AttributeMap.class);
        public final String imagePath;
        public final String linkUrl;

        @Keep
        public TopBannerInfo(AttributeMap src) {
            super(src);
            imagePath = src.get(IMAGE_PATH);
            linkUrl = src.get(LINK_URL);
        }
    }

    public static final class Body extends AbstractComposite {
        @Keep public static final Attribute<Optional<TopBannerInfo>> TOP_BANNER = Attribute.ofOptional(TopBannerInfo.class, "top_banner", false);
        @Keep public static final Attribute<Optional<List<SearchKeyword>>> PICKUP_WORDS = Attribute.ofOptionalList(SearchKeyword.class, "pickup_words", true);
        @Keep public static final Attribute<Optional<List<PopularTopic>>> POPULAR_TOPICS = Attribute.ofOptionalList(PopularTopic.class, "popular_topics", false);
        /**
         * The daily block is itself optional, and inside it the photo list is optional again, so
         * reaching a photo takes two null checks.
         */
        @Keep public static final Attribute<Optional<DailyRoomClipInfo>> DAILY_ROOMCLIP = Attribute.ofOptional(DailyRoomClipInfo.class, "daily_roomclip", false);
        @Keep public static final Attribute<Optional<List<ListedPhotos>>> PHOTOS = Attribute.ofOptionalList(ListedPhotos.class, "photos", true);
        @Keep public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);
        public final TopBannerInfo topBanner;
        public final List<SearchKeyword> pickupWords;
        public final List<PopularTopic> popularTopics;
        public final DailyRoomClipInfo dailyRoomclip;
        public final List<ListedPhotos> photos;

        @Keep
        public Body(AttributeMap src) {
            // Each section is unwrapped independently, so any subset of the five fields can be
            // null and readers must check each one.
            super(src);
            topBanner = src.get(TOP_BANNER).orElse(null);
            pickupWords = src.get(PICKUP_WORDS).orElse(null);
            popularTopics = src.get(POPULAR_TOPICS).orElse(null);
            dailyRoomclip = src.get(DAILY_ROOMCLIP).orElse(null);
            photos = src.get(PHOTOS).orElse(null);
        }
    }

    public static final class Response extends AbstractComposite {
        @Keep public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");
        /**
         * Declared with true as its last argument, while Param's NEXT_CURSOR_MARK passes false.
         * Both carry a String under the same key string.
         */
        @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", true);
        @Keep public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);
        public final Body body;
        public final String nextCursorMark;

        @Keep
        public Response(AttributeMap src) {
            super(src);
            body = src.get(BODY);
            // Null when the Optional is empty. Otherwise the String can go straight to
            // Param.nextCursorMark, which takes a String.
            nextCursorMark = src.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }

    public static final class Param<R> extends AbstractBuilder<R> {
        @Keep public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", false);

        public Param(Function<AttributeMap, R> build) {
            super(build);
            // The cursor is the only parameter. It is seeded with null, so putOptional has
            // received a value for it even if nextCursorMark is never called.
            putOptional(NEXT_CURSOR_MARK, null);
        }

        public Param<R> nextCursorMark(String value) {
            putOptional(NEXT_CURSOR_MARK, value);
            return this;
        }
    }
}
