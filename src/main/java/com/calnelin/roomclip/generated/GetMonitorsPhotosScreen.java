/*
 * Turns a decoded AttributeMap into typed objects for a photo listing tied to a monitor, and
 * builds the request parameters for it. Each nested class's constructor reads its own keys from
 * the map it is given. Response holds a Body and an optional next cursor mark. Body holds an
 * optional InvitingArticle, an optional list of Photo and a photo count. Param stores a MonitorId
 * and a cursor mark under request keys, through the AbstractBuilder it extends. Response and Param
 * both use the key next_cursor_mark.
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

public final class GetMonitorsPhotosScreen {
  /**
   * One element of Body.photos, holding the decoded photo_id and photo_image values.
   */
  public static final class Photo extends AbstractComposite {
    @Keep
    public static final Attribute<PhotoId> PHOTO_ID = Attribute.of(PhotoId.class, "photo_id");

    @Keep
    public static final Attribute<Image> PHOTO_IMAGE = Attribute.of(Image.class, "photo_image");

    @Keep
    public static final DecodeInfo<Photo, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Photo.class, AttributeMap.class);

    public final PhotoId photoId;

    public final Image photoImage;

    /**
     * super runs first with the same map, then each public final field is read by its Attribute
     * key, so the field types follow the Attribute type parameters.
     */
    @Keep
    public Photo(AttributeMap attributeMap) {
      super(attributeMap);
      this.photoId = attributeMap.get(PHOTO_ID);
      this.photoImage = attributeMap.get(PHOTO_IMAGE);

    }

  };

  /**
   * Optional teaser attached to Body; every one of its four keys is read as a required,
   * non-optional attribute.
   */
  public static final class InvitingArticle extends AbstractComposite {
    @Keep
    public static final Attribute<MagPostId> ARTICLE_ID = Attribute.of(MagPostId.class, "article_id");

    @Keep
    public static final Attribute<String> EYECATCH = Attribute.of(String.class, "eyecatch");

    @Keep
    public static final Attribute<String> TITLE = Attribute.of(String.class, "title");

    @Keep
    public static final Attribute<String> PROVIDER = Attribute.of(String.class, "provider");

    @Keep
    public static final DecodeInfo<InvitingArticle, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(InvitingArticle.class, AttributeMap.class);

    public final MagPostId articleId;

    public final String eyecatch;

    public final String title;

    public final String provider;

    @Keep
    public InvitingArticle(AttributeMap attributeMap) {
      super(attributeMap);
      this.articleId = attributeMap.get(ARTICLE_ID);
      this.eyecatch = attributeMap.get(EYECATCH);
      this.title = attributeMap.get(TITLE);
      this.provider = attributeMap.get(PROVIDER);

    }

  };

  public static final class Body extends AbstractComposite {
    @Keep
    public static final Attribute<Optional<InvitingArticle>> INVITING_ARTICLE = Attribute.ofOptional(InvitingArticle.class, "inviting_article", false);

    @Keep
    public static final Attribute<Optional<List<Photo>>> PHOTOS = Attribute.ofOptionalList(Photo.class, "photos", true);

    @Keep
    public static final Attribute<Integer> PHOTO_COUNT = Attribute.of(Integer.class, "photo_count");

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO = DecodeInfo.fromClass(Body.class, AttributeMap.class);

    public final InvitingArticle invitingArticle;

    public final List<Photo> photos;

    public final int photoCount;

    @Keep
    public Body(AttributeMap attributeMap) {
      super(attributeMap);
      // orElse(null) turns an absent article or photo list into a null field, so callers must
      // null-check invitingArticle and photos.
      this.invitingArticle = attributeMap.get(INVITING_ARTICLE).orElse(null);
      this.photos = attributeMap.get(PHOTOS).orElse(null);
      // photoCount comes from its own key and is not computed from photos; it is unboxed into an
      // int, so a null Integer here would throw NullPointerException.
      this.photoCount = attributeMap.get(PHOTO_COUNT);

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
      // A null nextCursorMark results when the optional value is empty.
      this.nextCursorMark = attributeMap.get(NEXT_CURSOR_MARK).orElse(null);

    }

  };

  /**
   * The mapper sets the builder's result type R and goes straight to AbstractBuilder.
   */
  public static final class Param<R> extends AbstractBuilder<R> {
    @Keep
    public static final Attribute<MonitorId> MONITOR_ID = Attribute.of(MonitorId.class, "monitor_id");

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK = Attribute.ofOptional(String.class, "next_cursor_mark", false);

    public Param(final Function<AttributeMap, R> mapper) {
      super(mapper);
      // Seeds the optional cursor with null so the key is stored even if nextCursorMark is never
      // called; MONITOR_ID gets no seed and is stored only through monitorId.
      putOptional(NEXT_CURSOR_MARK, null);
    }

    public Param<R> monitorId(final MonitorId monitorId) {
      // Uses put rather than putOptional because MONITOR_ID is a plain attribute. Both setters
      // return this so calls can chain.
      put(Param.MONITOR_ID, monitorId);
      return this;
    }

    public Param<R> nextCursorMark(final String nextCursorMark) {
      putOptional(Param.NEXT_CURSOR_MARK, nextCursorMark);
      return this;
    }
  }
}
