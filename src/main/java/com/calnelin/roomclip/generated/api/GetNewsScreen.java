/*
 * Types for the news screen call: a paged, filterable list of news entries. Param starts with
 * category, is_important and next_cursor_mark put as empty optionals and needs language through
 * put; the endpoint function turns the finished AttributeMap into R. The reply is decoded
 * top-down: Response reads a required Body and an optional cursor, Body reads an optional list of
 * News, and each News reads LinkedText, DateStr, SenderInfo and GetNewsScreenDetailInfo values.
 * ButtonType and NewsCategory wrap a raw value and hand their listed constants to AbstractEnum.
 * BannerInfo, LinkInfo and RightImageInfo follow the same constructor-from-map pattern as the
 * other composites.
 */
package com.calnelin.roomclip.generated.api;

import androidx.annotation.Keep;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeCompat;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;
import java.util.List;

/**
 * Abstract and memberless, so it serves only as a namespace for the nested request and response
 * types.
 */
public abstract class GetNewsScreen {

    /**
     * Decoded news banner. The image path and link URL are read as plain values; the caption image is
     * optional and becomes null when the response omits it.
     */
    public static final class BannerInfo extends AbstractComposite {
        @Keep
        public static final Attribute<String> IMAGE_PATH = AttributeCompat.of(String.class, "image_path");

        @Keep
        public static final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");

        /**
         * The true flag passed here matches the one on the other response-side optionals such as
         * Body.NEWS; request parameters pass false.
         */
        @Keep
        public static final Attribute<Optional<String>> ADDITIONAL_CAPTION_IMAGE = AttributeCompat.ofOptional(String.class, "additional_caption_image", true);

        /**
         * Each composite here has a DECODE_INFO built from its class and AttributeMap. That pairs
         * it with a one-argument AttributeMap constructor, which does all the field reads.
         */
        @Keep
        public static final DecodeInfo<GetNewsScreen.BannerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.BannerInfo.class, AttributeMap.class);

        /**
         * Plain-get fields like this one hold whatever AttributeMap.get returns for the key. The
         * class adds no fallback of its own.
         */
        public final String imagePath;

        public final String linkUrl;

        public final String additionalCaptionImage;

        @Keep
        public BannerInfo(AttributeMap map) {
            super(map);
            // imagePath and linkUrl stay Strings exactly as the map yields them. No parsing into
            // Image or a URL type happens here.
            this.imagePath = map.get(IMAGE_PATH);
            this.linkUrl = map.get(LINK_URL);
            // orElse(null) turns an absent caption into a null field, so callers must null-check
            // additionalCaptionImage.
            this.additionalCaptionImage = map.get(ADDITIONAL_CAPTION_IMAGE).orElse(null);
        }
    }

    /**
     * Body of the news screen response: an optional list of news items plus two required flags.
     */
    public static final class Body extends AbstractComposite {
        /**
         * ofOptionalList wraps the whole list in one Optional. An absent "news" key therefore
         * yields a null field, while a list that is present, even an empty one, is kept as
         * decoded.
         */
        @Keep
        public static final Attribute<Optional<List<GetNewsScreen.News>>> NEWS = AttributeCompat.ofOptionalList(GetNewsScreen.News.class, "news", true);

        @Keep
        public static final Attribute<Boolean> HAS_UNREAD_IMPORTANT = AttributeCompat.of(Boolean.class, "has_unread_important");

        @Keep
        public static final Attribute<Boolean> HAS_IMPORTANT_CONTENTS = AttributeCompat.of(Boolean.class, "has_important_contents");

        @Keep
        public static final DecodeInfo<GetNewsScreen.Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.Body.class, AttributeMap.class);

        public final List<GetNewsScreen.News> news;

        /**
         * Boxed Boolean is unboxed into a primitive here, so a null from the map would throw during
         * construction.
         */
        public final boolean hasUnreadImportant;

        /**
         * Follows the same unboxing rule as hasUnreadImportant. The two flags are independent keys
         * read one after the other.
         */
        public final boolean hasImportantContents;

        @Keep
        public Body(AttributeMap map) {
            super(map);
            // For example, a body with no news key and both flags true yields news == null,
            // hasUnreadImportant == true and hasImportantContents == true.
            this.news = map.get(NEWS).orElse(null);
            // Auto-unboxing: the map must yield a non-null Boolean for both flags.
            this.hasUnreadImportant = map.get(HAS_UNREAD_IMPORTANT);
            this.hasImportantContents = map.get(HAS_IMPORTANT_CONTENTS);
        }
    }

    /**
     * Wire enum for how a news link is rendered. Only the two constants passed to the super
     * constructor are recognised values.
     */
    public static final class ButtonType extends AbstractEnum {
        /**
         * ofConstant takes the wire string twice here, and both arguments are identical for every
         * constant in this file. ButtonType has no factory methods like NewsCategory's, so it is
         * made through its Object constructor.
         */
        @Keep
        public static final Attribute<String> TEXT_LINK = AttributeCompat.ofConstant("text_link", "text_link");

        @Keep
        public static final Attribute<String> RECTANGLE_BUTTON = AttributeCompat.ofConstant("rectangle_button", "rectangle_button");

        /**
         * Decoded from a plain Object rather than an AttributeMap, matching the constructor below,
         * which takes that Object and not a keyed composite.
         */
        @Keep
        public static final DecodeInfo<GetNewsScreen.ButtonType, Object> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.ButtonType.class, Object.class);

        @Keep
        public ButtonType(Object value) {
            // The listed constants are the accepted values; adding a new wire value requires adding it
            // here too.
            super(value, TEXT_LINK, RECTANGLE_BUTTON);
        }
    }

    /**
     * Link attached to news content. All three fields are read as plain values and none is wrapped in
     * Optional.
     */
    public static final class LinkInfo extends AbstractComposite {
        /**
         * Typed as ButtonType, a class with its own DECODE_INFO, rather than as a String.
         */
        @Keep
        public static final Attribute<GetNewsScreen.ButtonType> BUTTON_TYPE = AttributeCompat.of(GetNewsScreen.ButtonType.class, "button_type");

        @Keep
        public static final Attribute<String> LINK_TEXT = AttributeCompat.of(String.class, "link_text");

        @Keep
        public static final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");

        @Keep
        public static final DecodeInfo<GetNewsScreen.LinkInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.LinkInfo.class, AttributeMap.class);

        public final GetNewsScreen.ButtonType buttonType;

        public final String linkText;

        public final String linkUrl;

        @Keep
        public LinkInfo(AttributeMap map) {
            super(map);
            // The button type is decoded into the ButtonType wrapper, so its value is limited to that
            // class's constants.
            this.buttonType = map.get(BUTTON_TYPE);
            this.linkText = map.get(LINK_TEXT);
            this.linkUrl = map.get(LINK_URL);
        }
    }

    /**
     * One news entry. The id, importance flag, body text and time are read as plain values; sender and
     * detail are optional and may be null.
     */
    public static final class News extends AbstractComposite {
        /**
         * News ids are plain Strings, unlike SenderInfo.userId, which has its own UserId type.
         */
        @Keep
        public static final Attribute<String> NEWS_ID = AttributeCompat.of(String.class, "news_id");

        @Keep
        public static final Attribute<Boolean> IS_IMPORTANT = AttributeCompat.of(Boolean.class, "is_important");

        @Keep
        public static final Attribute<LinkedText> BODY_TEXT = AttributeCompat.of(LinkedText.class, "body_text");

        /**
         * DateStr is kept as its own type; the constructor does not convert it to a time value.
         */
        @Keep
        public static final Attribute<DateStr> NEWS_TIME = AttributeCompat.of(DateStr.class, "news_time");

        /**
         * Optional sender; entries without one leave senderInfo null.
         */
        @Keep
        public static final Attribute<Optional<GetNewsScreen.SenderInfo>> SENDER_INFO = AttributeCompat.ofOptional(GetNewsScreen.SenderInfo.class, "sender_info", false);

        /**
         * Uses the same false flag as SENDER_INFO. Both nested optionals are decoded into their
         * own composite types when present.
         */
        @Keep
        public static final Attribute<Optional<GetNewsScreenDetailInfo>> DETAIL_INFO = AttributeCompat.ofOptional(GetNewsScreenDetailInfo.class, "detail_info", false);

        @Keep
        public static final DecodeInfo<GetNewsScreen.News, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.News.class, AttributeMap.class);

        public final String newsId;

        /**
         * Primitive, so unlike the optional sender and detail it can never be null once the object
         * is constructed.
         */
        public final boolean isImportant;

        public final LinkedText bodyText;

        public final DateStr newsTime;

        public final GetNewsScreen.SenderInfo senderInfo;

        public final GetNewsScreenDetailInfo detailInfo;

        @Keep
        public News(AttributeMap map) {
            super(map);
            this.newsId = map.get(NEWS_ID);
            // Unboxed into a primitive boolean, so a null value for is_important would throw here.
            this.isImportant = map.get(IS_IMPORTANT);
            this.bodyText = map.get(BODY_TEXT);
            this.newsTime = map.get(NEWS_TIME);
            // Both optional sub-objects collapse to null when absent, so readers must null-check
            // senderInfo and detailInfo.
            this.senderInfo = map.get(SENDER_INFO).orElse(null);
            this.detailInfo = map.get(DETAIL_INFO).orElse(null);
        }
    }

    /**
     * News category filter. The wire strings equal the constant names, and the constructor accepts
     * only the five listed values.
     */
    public static final class NewsCategory extends AbstractEnum {
        /**
         * For example, like() builds NewsCategory(LIKE, "like"), passing this constant and the
         * identical string through the two-argument constructor.
         */
        @Keep
        public static final Attribute<String> FROM_ADMIN = AttributeCompat.ofConstant("from_admin", "from_admin");

        @Keep
        public static final Attribute<String> LIKE = AttributeCompat.ofConstant("like", "like");

        @Keep
        public static final Attribute<String> COMMENT = AttributeCompat.ofConstant("comment", "comment");

        @Keep
        public static final Attribute<String> SAVE = AttributeCompat.ofConstant("save", "save");

        @Keep
        public static final Attribute<String> FOLLOW = AttributeCompat.ofConstant("follow", "follow");

        @Keep
        public static final DecodeInfo<GetNewsScreen.NewsCategory, Object> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.NewsCategory.class, Object.class);

        /**
         * This Object constructor is the one DECODE_INFO pairs with, since both use the Object
         * type. The two-argument constructor further down is for code that builds a category
         * directly.
         */
        @Keep
        public NewsCategory(Object value) {
            // The order of the listed constants carries no meaning beyond being the accepted set.
            super(value, FROM_ADMIN, LIKE, COMMENT, SAVE, FOLLOW);
        }

        /**
         * Factory methods build a category from a known attribute, so each wire string matches its
         * constant exactly.
         */
        public static GetNewsScreen.NewsCategory comment() {
            return new GetNewsScreen.NewsCategory(COMMENT, "comment");
        }

        public static GetNewsScreen.NewsCategory follow() {
            return new GetNewsScreen.NewsCategory(FOLLOW, "follow");
        }

        public static GetNewsScreen.NewsCategory fromAdmin() {
            return new GetNewsScreen.NewsCategory(FROM_ADMIN, "from_admin");
        }

        public static GetNewsScreen.NewsCategory like() {
            return new GetNewsScreen.NewsCategory(LIKE, "like");
        }

        public static GetNewsScreen.NewsCategory save() {
            return new GetNewsScreen.NewsCategory(SAVE, "save");
        }

        /**
         * Generic constructor pairs an attribute with its value; the factories above rely on it.
         */
        public <T> NewsCategory(Attribute<T> attribute, T value) {
            // Unlike the Object constructor, this one passes no list of accepted constants to
            // AbstractEnum. It hands over only the chosen attribute and its value.
            super(attribute, value);
        }
    }

    /**
     * Request builder for the news screen. Category, importance and cursor start unset; language is
     * required and has no default.
     */
    public static final class Param<R> extends AbstractBuilder<R> {
        /**
         * Every request filter here passes false as the Optional flag. The response-side optionals
         * in this file pass true, except SenderInfo.USER_ID, News.SENDER_INFO and
         * News.DETAIL_INFO.
         */
        @Keep
        public static final Attribute<Optional<GetNewsScreen.NewsCategory>> CATEGORY = AttributeCompat.ofOptional(GetNewsScreen.NewsCategory.class, "category", false);

        @Keep
        public static final Attribute<Optional<Boolean>> IS_IMPORTANT = AttributeCompat.ofOptional(Boolean.class, "is_important", false);

        @Keep
        public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", false);

        /**
         * Declared with of rather than ofOptional, and the constructor puts no default for it. The
         * map therefore has no language entry until language(...) is called.
         */
        @Keep
        public static final Attribute<Language> LANGUAGE = AttributeCompat.of(Language.class, "language");

        /**
         * For example, new Param<>(fn).language(lang).category(NewsCategory.like()) leaves
         * is_important and next_cursor_mark at their null defaults and replaces the category
         * default with like.
         */
        public Param(Function<AttributeMap, R> function) {
            // The optional parameters are put as null up front so every key exists in the map even
            // when no setter is called.
            super(function);
            putOptional(CATEGORY, null);
            putOptional(IS_IMPORTANT, null);
            putOptional(NEXT_CURSOR_MARK, null);
        }

        public GetNewsScreen.Param<R> category(GetNewsScreen.NewsCategory category) {
            putOptional(CATEGORY, category);
            return this;
        }

        /**
         * Passing null clears the filter again, because putOptional with null is exactly what the
         * constructor uses for "unset".
         */
        public GetNewsScreen.Param<R> isImportant(Boolean bool) {
            putOptional(IS_IMPORTANT, bool);
            return this;
        }

        public GetNewsScreen.Param<R> language(Language language) {
            // Language uses put rather than putOptional, so it is the one parameter that must be
            // supplied.
            put(LANGUAGE, language);
            return this;
        }

        /**
         * Pass the nextCursorMark from the previous Response to fetch the following page.
         */
        public GetNewsScreen.Param<R> nextCursorMark(String str) {
            putOptional(NEXT_CURSOR_MARK, str);
            return this;
        }
    }

    /**
     * Top-level news response. The body is required; nextCursorMark is null when the response omits
     * it.
     */
    public static final class Response extends AbstractComposite {
        /**
         * A plain attribute, so the body is read without Optional. Only the cursor below is
         * optional at this level.
         */
        @Keep
        public static final Attribute<GetNewsScreen.Body> BODY = AttributeCompat.of(GetNewsScreen.Body.class, "body");

        @Keep
        public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = AttributeCompat.ofOptional(String.class, "next_cursor_mark", true);

        @Keep
        public static final DecodeInfo<GetNewsScreen.Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.Response.class, AttributeMap.class);

        public final GetNewsScreen.Body body;

        public final String nextCursorMark;

        @Keep
        public Response(AttributeMap map) {
            super(map);
            // The body and the cursor both come from the top-level map. The cursor sits beside
            // body, not inside it.
            this.body = map.get(BODY);
            // A null cursor is the value callers see when no next page is returned; feed a non-null
            // one to Param.nextCursorMark.
            this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
        }
    }

    /**
     * Image on the right side of news content. Unlike BannerInfo, the image path here decodes to an
     * Image rather than a String.
     */
    public static final class RightImageInfo extends AbstractComposite {
        @Keep
        public static final Attribute<Image> IMAGE_PATH = AttributeCompat.of(Image.class, "image_path");

        /**
         * Uses the same "link_url" key and String type as BannerInfo and LinkInfo.
         */
        @Keep
        public static final Attribute<String> LINK_URL = AttributeCompat.of(String.class, "link_url");

        @Keep
        public static final DecodeInfo<GetNewsScreen.RightImageInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.RightImageInfo.class, AttributeMap.class);

        public final Image imagePath;

        public final String linkUrl;

        @Keep
        public RightImageInfo(AttributeMap map) {
            super(map);
            // Both fields are read as plain values, not Optionals.
            this.imagePath = map.get(IMAGE_PATH);
            this.linkUrl = map.get(LINK_URL);
        }
    }

    /**
     * Sender of a news entry. Image, name and id are optional and become null when absent; the
     * shop-page flag is required.
     */
    public static final class SenderInfo extends AbstractComposite {
        @Keep
        public static final Attribute<Optional<String>> USER_IMAGE = AttributeCompat.ofOptional(String.class, "user_image", true);

        @Keep
        public static final Attribute<Optional<String>> USER_NAME = AttributeCompat.ofOptional(String.class, "user_name", true);

        /**
         * USER_ID passes false as the Optional flag while the image and name pass true, so the two
         * kinds of field are treated differently.
         */
        @Keep
        public static final Attribute<Optional<UserId>> USER_ID = AttributeCompat.ofOptional(UserId.class, "user_id", false);

        /**
         * Required, unlike the three sender fields above. A sender entry must carry this flag even
         * when it has no name, image or id.
         */
        @Keep
        public static final Attribute<Boolean> IS_SHOP_PAGE = AttributeCompat.of(Boolean.class, "is_shop_page");

        @Keep
        public static final DecodeInfo<GetNewsScreen.SenderInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(GetNewsScreen.SenderInfo.class, AttributeMap.class);

        /**
         * userImage, userName and userId are each null independently of the others, so a sender
         * can have a name without an image or an id.
         */
        public final String userImage;

        public final String userName;

        public final UserId userId;

        public final boolean isShopPage;

        @Keep
        public SenderInfo(AttributeMap map) {
            super(map);
            this.userImage = map.get(USER_IMAGE).orElse(null);
            this.userName = map.get(USER_NAME).orElse(null);
            this.userId = map.get(USER_ID).orElse(null);
            // Unboxed into a primitive boolean, so is_shop_page must be present and non-null or
            // construction throws.
            this.isShopPage = map.get(IS_SHOP_PAGE);
        }
    }
}
