/*
 * Decodes a news list response into nested typed objects and builds its request parameters.
 * Response holds a Body and an optional cursor mark. Body holds an optional list of News plus two
 * importance flags. Each News holds an id, a LinkedText body, a DateStr time, and optional
 * SenderInfo and detail info. BannerInfo, RightImageInfo and LinkInfo are decoded the same way,
 * but none of the composites here references them. ButtonType and NewsCategory are AbstractEnum
 * types that list their allowed constants. Param filters by optional category, importance and
 * cursor, and needs a Language set through its setter.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.generated.api.Language;
import com.calnelin.roomclip.common.apiref.DateStr;
import com.calnelin.roomclip.common.apiref.Image;
import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

public final class GetNewsScreen {
  /**
   * image_path is read as a String here, while RightImageInfo reads the same key as an Image.
   */
  public static final class BannerInfo extends AbstractComposite {
    @Keep
    public static final Attribute<String> IMAGE_PATH = Attribute.of(String.class, "image_path");

    @Keep
    public static final Attribute<String> LINK_URL = Attribute.of(String.class, "link_url");

    @Keep
    public static final Attribute<Optional<String>> ADDITIONAL_CAPTION_IMAGE = Attribute.ofOptional(String.class, "additional_caption_image", true);

    @Keep
    public static final DecodeInfo<BannerInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(BannerInfo.class, AttributeMap.class);

    public final String imagePath;

    public final String linkUrl;

    public final String additionalCaptionImage;

    @Keep
    public BannerInfo(AttributeMap attributeMap) {
      super(attributeMap);
      this.imagePath = attributeMap.get(IMAGE_PATH);
      this.linkUrl = attributeMap.get(LINK_URL);
      // An absent caption image yields a null field.
      this.additionalCaptionImage = attributeMap.get(ADDITIONAL_CAPTION_IMAGE).orElse(null);

    }

  };

  public static final class RightImageInfo extends AbstractComposite {
    @Keep
    public static final Attribute<Image> IMAGE_PATH = Attribute.of(Image.class, "image_path");

    @Keep
    public static final Attribute<String> LINK_URL = Attribute.of(String.class, "link_url");

    @Keep
    public static final DecodeInfo<RightImageInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(RightImageInfo.class, AttributeMap.class);

    public final Image imagePath;

    public final String linkUrl;

    @Keep
    public RightImageInfo(AttributeMap attributeMap) {
      super(attributeMap);
      this.imagePath = attributeMap.get(IMAGE_PATH);
      this.linkUrl = attributeMap.get(LINK_URL);

    }

  };

  /**
   * The constructor passes the decoded object together with the two constants, which are the
   * values this enum accepts.
   */
  public static final class ButtonType extends AbstractEnum {
    @Keep
    public static final Attribute<String> TEXT_LINK = Attribute.ofConstant("text_link", "text_link");

    @Keep
    public static final Attribute<String> RECTANGLE_BUTTON = Attribute.ofConstant("rectangle_button", "rectangle_button");

    @Keep
    public static final DecodeInfo<ButtonType, Object> DECODE_INFO = DecodeInfo.fromClass(ButtonType.class, Object.class);

    @Keep
    public ButtonType(Object object) {
      super(object, TEXT_LINK, RECTANGLE_BUTTON);
    }
  };

  /**
   * button_type is decoded through ButtonType.DECODE_INFO's class, so the value must be one of
   * that enum's constants.
   */
  public static final class LinkInfo extends AbstractComposite {
    @Keep
    public static final Attribute<ButtonType> BUTTON_TYPE = Attribute.of(ButtonType.class, "button_type");

    @Keep
    public static final Attribute<String> LINK_TEXT = Attribute.of(String.class, "link_text");

    @Keep
    public static final Attribute<String> LINK_URL = Attribute.of(String.class, "link_url");

    @Keep
    public static final DecodeInfo<LinkInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(LinkInfo.class, AttributeMap.class);

    public final ButtonType buttonType;

    public final String linkText;

    public final String linkUrl;

    @Keep
    public LinkInfo(AttributeMap attributeMap) {
      super(attributeMap);
      this.buttonType = attributeMap.get(BUTTON_TYPE);
      this.linkText = attributeMap.get(LINK_TEXT);
      this.linkUrl = attributeMap.get(LINK_URL);

    }

  };

  /**
   * Every key is optional except is_shop_page, so the three optional fields may each be null.
   */
  public static final class SenderInfo extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<String>> USER_IMAGE = Attribute.ofOptional(String.class, "user_image", true);

    @Keep
    public static final Attribute<Optional<String>> USER_NAME = Attribute.ofOptional(String.class, "user_name", true);

    @Keep
    public static final Attribute<Optional<UserId>> USER_ID = Attribute.ofOptional(UserId.class, "user_id", false);

    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE = Attribute.of(Boolean.class, "is_shop_page");

    @Keep
    public static final DecodeInfo<SenderInfo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(SenderInfo.class, AttributeMap.class);

    public final String userImage;

    public final String userName;

    public final UserId userId;

    public final boolean isShopPage;

    @Keep
    public SenderInfo(AttributeMap attributeMap) {
      super(attributeMap);
      this.userImage = attributeMap.get(USER_IMAGE).orElse(null);
      this.userName = attributeMap.get(USER_NAME).orElse(null);
      this.userId = attributeMap.get(USER_ID).orElse(null);
      // isShopPage is unboxed from Boolean, so a null value throws NullPointerException.
      this.isShopPage = attributeMap.get(IS_SHOP_PAGE);

    }

  };

  /**
   * The Object constructor decodes from response data against the five listed constants. The
   * Attribute constructor lets the factories build a value directly for use in Param.category.
   */
  public static final class NewsCategory extends AbstractEnum {
    @Keep
    public static final Attribute<String> FROM_ADMIN = Attribute.ofConstant("from_admin", "from_admin");

    @Keep
    public static final Attribute<String> LIKE = Attribute.ofConstant("like", "like");

    @Keep
    public static final Attribute<String> COMMENT = Attribute.ofConstant("comment", "comment");

    @Keep
    public static final Attribute<String> SAVE = Attribute.ofConstant("save", "save");

    @Keep
    public static final Attribute<String> FOLLOW = Attribute.ofConstant("follow", "follow");

    @Keep
    public static final DecodeInfo<NewsCategory, Object> DECODE_INFO = DecodeInfo.fromClass(NewsCategory.class, Object.class);

    @Keep
    public NewsCategory(Object object) {
      super(object, FROM_ADMIN, LIKE, COMMENT, SAVE, FOLLOW);
    }

    /**
     * Takes an attribute and a value of its type and passes both to AbstractEnum without a
     * constant list.
     */
    public <T> NewsCategory(Attribute<T> attribute, T v) {
      super(attribute, v);
    }

    /**
     * Each factory pairs one constant with the same string it was declared with, for example
     * FOLLOW with "follow", so changing a key means changing both places.
     */
    public static NewsCategory fromAdmin() {
      return new NewsCategory(FROM_ADMIN, "from_admin");
    }

    public static NewsCategory like() {
      return new NewsCategory(LIKE, "like");
    }

    public static NewsCategory comment() {
      return new NewsCategory(COMMENT, "comment");
    }

    public static NewsCategory save() {
      return new NewsCategory(SAVE, "save");
    }

    public static NewsCategory follow() {
      return new NewsCategory(FOLLOW, "follow");
    }
  };

  /**
   * One item of Body.news. The four required keys decode directly, and sender and detail info stay
   * null when absent.
   */
  public static final class News extends AbstractComposite {
    @Keep
    public static final Attribute<String> NEWS_ID = Attribute.of(String.class, "news_id");

    @Keep
    public static final Attribute<Boolean> IS_IMPORTANT = Attribute.of(Boolean.class, "is_important");

    /**
     * The body text decodes as LinkedText and the time as DateStr rather than as plain strings.
     */
    @Keep
    public static final Attribute<LinkedText> BODY_TEXT = Attribute.of(LinkedText.class, "body_text");

    @Keep
    public static final Attribute<DateStr> NEWS_TIME = Attribute.of(DateStr.class, "news_time");

    @Keep
    public static final Attribute<Optional<SenderInfo>> SENDER_INFO = Attribute.ofOptional(SenderInfo.class, "sender_info", false);

    @Keep
    public static final Attribute<Optional<GetNewsScreenDetailInfo>> DETAIL_INFO = Attribute.ofOptional(GetNewsScreenDetailInfo.class, "detail_info", false);

    @Keep
    public static final DecodeInfo<News, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(News.class, AttributeMap.class);

    public final String newsId;

    public final boolean isImportant;

    public final LinkedText bodyText;

    public final DateStr newsTime;

    public final SenderInfo senderInfo;

    public final GetNewsScreenDetailInfo detailInfo;

    @Keep
    public News(AttributeMap attributeMap) {
      super(attributeMap);
      this.newsId = attributeMap.get(NEWS_ID);
      this.isImportant = attributeMap.get(IS_IMPORTANT);
      this.bodyText = attributeMap.get(BODY_TEXT);
      this.newsTime = attributeMap.get(NEWS_TIME);
      this.senderInfo = attributeMap.get(SENDER_INFO).orElse(null);
      // GetNewsScreenDetailInfo is decoded through its own class, and an empty Optional leaves
      // detailInfo null.
      this.detailInfo = attributeMap.get(DETAIL_INFO).orElse(null);

    }

  };

  public static final class Body extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<List<News>>> NEWS = Attribute.ofOptionalList(News.class, "news", true);

    @Keep
    public static final Attribute<Boolean> HAS_UNREAD_IMPORTANT = Attribute.of(Boolean.class, "has_unread_important");

    @Keep
    public static final Attribute<Boolean> HAS_IMPORTANT_CONTENTS = Attribute.of(Boolean.class, "has_important_contents");

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

    public final List<News> news;

    public final boolean hasUnreadImportant;

    public final boolean hasImportantContents;

    @Keep
    public Body(AttributeMap attributeMap) {
      super(attributeMap);
      // An absent news list becomes null, while both flags are required and unboxed, so a null
      // Boolean throws NullPointerException.
      this.news = attributeMap.get(NEWS).orElse(null);
      this.hasUnreadImportant = attributeMap.get(HAS_UNREAD_IMPORTANT);
      this.hasImportantContents = attributeMap.get(HAS_IMPORTANT_CONTENTS);

    }

  };

  public static final class Response extends AbstractComposite {
    @Keep
    public static final Attribute<Body> BODY = Attribute.of(Body.class, "body");

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", true);

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    public final Body body;

    public final String nextCursorMark;

    @Keep
    public Response(AttributeMap attributeMap) {
      super(attributeMap);
      this.body = attributeMap.get(BODY);
      this.nextCursorMark = attributeMap.get(NEXT_CURSOR_MARK).orElse(null);

    }

  };

  /**
   * The three optional filters are seeded in the constructor, while LANGUAGE is not seeded and is
   * stored only when language is called.
   */
  public static final class Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<Optional<NewsCategory>> CATEGORY = Attribute.ofOptional(NewsCategory.class, "category", false);

    @Keep
    public static final Attribute<Optional<Boolean>> IS_IMPORTANT = Attribute.ofOptional(Boolean.class, "is_important", false);

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", false);

    @Keep
    public static final Attribute<Language> LANGUAGE = Attribute.of(Language.class, "language");

    public Param(final Function<AttributeMap, R> mapper) {
      super(mapper);
      putOptional(CATEGORY, null);
      putOptional(IS_IMPORTANT, null);
      // The seed order has no effect on the values, because each seed uses its own key. Each
      // setter later calls putOptional again with the same key.
      putOptional(NEXT_CURSOR_MARK, null);
    }

    public Param<R> category(final NewsCategory category) {
      putOptional(Param.CATEGORY, category);
      return this;
    }

    /**
     * Takes a boxed Boolean, so passing null goes to putOptional just like the seed.
     */
    public Param<R> isImportant(final Boolean isImportant) {
      putOptional(Param.IS_IMPORTANT, isImportant);
      return this;
    }

    public Param<R> nextCursorMark(final String nextCursorMark) {
      putOptional(Param.NEXT_CURSOR_MARK, nextCursorMark);
      return this;
    }

    /**
     * Uses put because LANGUAGE is a plain, non-optional attribute, unlike the filters above.
     */
    public Param<R> language(final Language language) {
      put(Param.LANGUAGE, language);
      return this;
    }
  }
}
