/*
 * Describes the request and reply of a call that lists shop-page users, paged with a string
 * cursor. Param seeds both of its optional keys in the constructor and lets callers set an
 * end-user id and the cursor. It then hands the AttributeMap to the caller's factory for result
 * type R. Response carries a list of Body entries plus a cursor string. Each Body holds user
 * details and a list of ShopPagesPhotos, and each of those pairs an Image with a photo id.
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

/**
 * ショップページのユーザー一覧取得
 *
 * <dl>
 *     <dt>Response</dt>
 *     <dd>{@link GetUsersShopPages.Response}</dd>
 * </dl>
 */
public final class GetUsersShopPages {

  /**
   * @param <R> result type.
   */
  public static final class Param<R> extends AbstractBuilder<R> {

    /**
     * No key is required, so a Param built here already has putOptional applied with null to both
     * keys before any setter is called.
     */
    public Param(final Function<AttributeMap, R> resultFactory) {
      super(resultFactory);
      putOptional(ENDUSER_ID, null);
      putOptional(NEXT_CURSOR_MARK, null);
    }

    @Keep
    public static final Attribute<Optional<UserId>> ENDUSER_ID =
        Attribute.ofOptional(UserId.class, "enduser_id", false);
    public Param<R> enduserId(final UserId value) {
      putOptional(ENDUSER_ID, value);
      return this;
    }

    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK =
        Attribute.ofOptional(String.class, "next_cursor_mark", false);
    /**
     * Example: the first request leaves this unset; a reply whose nextCursorMark is "abc" leads to
     * nextCursorMark("abc") on the next Param. A null from the reply stores the same value the
     * constructor placed.
     */
    public Param<R> nextCursorMark(final String value) {
      putOptional(NEXT_CURSOR_MARK, value);
      return this;
    }
  }

  /**
   * Both fields fall back to null when their optional keys are absent, so a null nextCursorMark
   * leaves nothing to carry into the next request.
   */
  public static final class Response
      extends AbstractComposite {

    @Keep
    public Response(final AttributeMap map) {
      super(map);
      this.body = map.get(BODY).orElse(null);
      this.nextCursorMark = map.get(NEXT_CURSOR_MARK).orElse(null);
    }

    @Keep
    public static final Attribute<Optional<List<Body>>> BODY =
        Attribute.ofOptionalList(Body.class, "body", true);
    public final List<Body> body;

    /**
     * 次回リクエスト時に Param の next_cursor_mark に指定する値
     */
    @Keep
    public static final Attribute<Optional<String>> NEXT_CURSOR_MARK =
        Attribute.ofOptional(String.class, "next_cursor_mark", true);
    public final String nextCursorMark;

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Response.class, AttributeMap.class);
  }

  public static final class Body
      extends AbstractComposite {

    /**
     * has_followed is a Boolean here and is unboxed to a primitive, so a null from the map throws
     * NullPointerException. image, name and photos may end up null, while sub_name and user_id are
     * read directly.
     */
    @Keep
    public Body(final AttributeMap map) {
      super(map);
      this.hasFollowed = map.get(HAS_FOLLOWED).booleanValue();
      this.image = map.get(IMAGE).orElse(null);
      this.name = map.get(NAME).orElse(null);
      this.subName = map.get(SUB_NAME);
      this.photos = map.get(PHOTOS).orElse(null);
      this.userId = map.get(USER_ID);
    }

    @Keep
    public static final Attribute<Boolean> HAS_FOLLOWED =
        Attribute.of(Boolean.class, "has_followed");
    public final boolean hasFollowed;

    @Keep
    public static final Attribute<Optional<String>> IMAGE =
        Attribute.ofOptional(String.class, "image", true);
    public final String image;

    @Keep
    public static final Attribute<Optional<String>> NAME =
        Attribute.ofOptional(String.class, "name", true);
    public final String name;

    @Keep
    public static final Attribute<String> SUB_NAME =
        Attribute.of(String.class, "sub_name");
    public final String subName;

    /**
     * A missing photos key leaves the field null rather than an empty list, so callers check it
     * before looping.
     */
    @Keep
    public static final Attribute<Optional<List<ShopPagesPhotos>>> PHOTOS =
        Attribute.ofOptionalList(ShopPagesPhotos.class, "photos", true);
    public final List<ShopPagesPhotos> photos;

    @Keep
    public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");
    public final UserId userId;

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Body.class, AttributeMap.class);
  }

  public static final class ShopPagesPhotos
      extends AbstractComposite {

    /**
     * Both values are required keys read without any fallback; photo_image uses the shared Image
     * type from the common package.
     */
    @Keep
    public ShopPagesPhotos(final AttributeMap map) {
      super(map);
      this.photoImage = map.get(PHOTO_IMAGE);
      this.photoId = map.get(PHOTO_ID);
    }

    @Keep
    public static final Attribute<Image> PHOTO_IMAGE =
        Attribute.of(Image.class, "photo_image");
    public final Image photoImage;

    @Keep
    public static final Attribute<PhotoId> PHOTO_ID =
        Attribute.of(PhotoId.class, "photo_id");
    public final PhotoId photoId;

    @Keep
    public static final DecodeInfo<ShopPagesPhotos, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(ShopPagesPhotos.class, AttributeMap.class);
  }
}
