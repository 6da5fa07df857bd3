/*
 * Builds the parameters of a news-click logging request and describes its reply. Param collects a
 * news id, the click location and a content link into an AttributeMap, and hands that map to the
 * function given at construction to produce R. NewsClickLocation is an AbstractEnum of six
 * numbered constants. It is built from a raw tag when decoded, or from a constant and its number
 * through the static factories. Response is an AbstractComposite with no fields of its own,
 * created from a decoded AttributeMap through its DECODE_INFO.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.AbstractEnum;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

public final class PostLogUtilityNewsClick {

  /**
   * Each constant pairs a number with a name, and each factory below must pass the same number its
   * constant was declared with; for example, textLink passes TEXT_LINK with 1 and senderImage
   * passes SENDER_IMAGE with 6.
   */
  public static final class NewsClickLocation extends AbstractEnum {

    @Keep
    public static final Attribute<Integer> TEXT_LINK = Attribute.ofConstant(1, "text_link");
    @Keep
    public static final Attribute<Integer> RIGHT_IMAGE = Attribute.ofConstant(2, "right_image");
    @Keep
    public static final Attribute<Integer> RECTANGLE_BUTTON = Attribute.ofConstant(3, "rectangle_button");
    @Keep
    public static final Attribute<Integer> BANNER = Attribute.ofConstant(4, "banner");
    @Keep
    public static final Attribute<Integer> EMBEDDED_LINK = Attribute.ofConstant(5, "embedded_link");
    @Keep
    public static final Attribute<Integer> SENDER_IMAGE = Attribute.ofConstant(6, "sender_image");

    @Keep
    public static final DecodeInfo<NewsClickLocation, Object> DECODE_INFO = DecodeInfo.fromClass(NewsClickLocation.class, Object.class);

    @Keep
    public NewsClickLocation(Object tag) {
      // Hands the tag to the superclass together with every declared constant in declaration
      // order, so a new constant must also be added to this list.
      super(tag, TEXT_LINK, RIGHT_IMAGE, RECTANGLE_BUTTON, BANNER, EMBEDDED_LINK, SENDER_IMAGE);
    }

    /**
     * Used by the factories; the caller must pair the attribute with the value that attribute was
     * declared with.
     */
    public <T> NewsClickLocation(Attribute<T> attribute, T value) {
      super(attribute, value);
    }

    public static NewsClickLocation textLink() {
      return new NewsClickLocation(TEXT_LINK, 1);
    }
    public static NewsClickLocation rightImage() {
      return new NewsClickLocation(RIGHT_IMAGE, 2);
    }
    public static NewsClickLocation rectangleButton() {
      return new NewsClickLocation(RECTANGLE_BUTTON, 3);
    }
    public static NewsClickLocation banner() {
      return new NewsClickLocation(BANNER, 4);
    }
    public static NewsClickLocation embeddedLink() {
      return new NewsClickLocation(EMBEDDED_LINK, 5);
    }
    public static NewsClickLocation senderImage() {
      return new NewsClickLocation(SENDER_IMAGE, 6);
    }

  }

  public static final class Response extends AbstractComposite {

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Response.class, AttributeMap.class);

    @Keep
    public Response(AttributeMap attributes) {
      super(attributes);
    }

  }

  public static final class Param<R> extends AbstractBuilder<R> {

    @Keep
    public static final Attribute<String> NEWS_ID = Attribute.of(String.class, "news_id");
    @Keep
    public static final Attribute<NewsClickLocation> LOCATION = Attribute.of(NewsClickLocation.class, "location");
    @Keep
    public static final Attribute<String> CONTENT_LINK = Attribute.of(String.class, "content_link");
    @Keep
    public static final Attribute<String> TOKEN = Attribute.of(String.class, "token");

    /**
     * fn receives the collected AttributeMap and decides what R the builder yields; it is passed
     * straight to AbstractBuilder.
     */
    public Param(Function<AttributeMap, R> fn) {
      super(fn);
    }

    /**
     * Each setter stores its value under its own attribute key and returns this, so calls can be
     * chained in any order.
     */
    public Param<R> newsId(String value) {
      put(NEWS_ID, value);
      return this;
    }
    public Param<R> location(NewsClickLocation value) {
      put(LOCATION, value);
      return this;
    }
    public Param<R> contentLink(String value) {
      put(CONTENT_LINK, value);
      return this;
    }

  }

}
