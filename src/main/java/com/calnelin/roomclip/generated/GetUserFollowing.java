/*
 * Describes the request and reply of a call that lists the users a given user follows. Callers
 * build a request with Param, passing a factory that turns the collected AttributeMap into their
 * result type R. They then chain setters, each of which stores a value under a static Attribute
 * key and returns the same builder. The reply is decoded through DECODE_INFO into Response, which
 * holds a list of Body entries and a last-page flag. Each composite reads its fields once, in its
 * constructor, from the AttributeMap it is given, so its values are fixed after construction.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;
import com.calnelin.roomclip.infrastructure.apiref.Optional;

import java.util.List;

/**
 * フォローしたユーザー取得
 *
 * ログインユーザー：ユーザーIDが必須で、そのユーザーにフォローされているユーザーのリストを取得
 * 独自ページ：ユーザーIDとエンドユーザーIDのセットを指定、エンドユーザーIDに基づくフォロー状況を結果に含めて返却
 *
 * <dl>
 *     <dt>Response</dt>
 *     <dd>{@link GetUserFollowing.Response}</dd>
 * </dl>
 */
public final class GetUserFollowing {

  /**
   * @param <R> result type.
   */
  public static final class Param<R> extends AbstractBuilder<R> {

    /**
     * The optional keys are placed first with null so that later setter calls overwrite them;
     * USER_ID is not seeded here and enters the map only through userId.
     */
    public Param(final Function<AttributeMap, R> resultFactory) {
      super(resultFactory);
      putOptional(ENDUSER_ID, null);
      putOptional(LIMIT, null);
      putOptional(PAGE_ANCHOR, null);
    }

    @Keep
    public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");
    /**
     * Uses put rather than putOptional, which matches the non-optional type of USER_ID.
     */
    public Param<R> userId(final UserId value) {
      put(USER_ID, value);
      return this;
    }

    @Keep
    public static final Attribute<Optional<UserId>> ENDUSER_ID =
        Attribute.ofOptional(UserId.class, "enduser_id", false);
    public Param<R> enduserId(final UserId value) {
      putOptional(ENDUSER_ID, value);
      return this;
    }

    @Keep
    public static final Attribute<Optional<Integer>> LIMIT =
        Attribute.ofOptional(Integer.class, "limit", false);

    @Keep
    public static final Attribute<Optional<Integer>> PAGE_ANCHOR =
        Attribute.ofOptional(Integer.class, "page_anchor", false);
    /**
     * Passing null stores the same value that the constructor placed for this key.
     */
    public Param<R> pageAnchor(final Integer value) {
      putOptional(PAGE_ANCHOR, value);
      return this;
    }
  }

  /**
   * Built from the decoded reply map; body falls back to null when the optional list is absent, so
   * readers must check it before iterating.
   */
  public static final class Response
      extends AbstractComposite {

    @Keep
    public Response(final AttributeMap map) {
      super(map);
      this.body = map.get(BODY).orElse(null);
      // booleanValue unboxes into the primitive field, so a null from the map would throw
      // NullPointerException here rather than later.
      this.isLast = map.get(IS_LAST).booleanValue();
    }

    @Keep
    public static final Attribute<Optional<List<Body>>> BODY =
        Attribute.ofOptionalList(Body.class, "body", true);
    public final List<Body> body;

    @Keep
    public static final Attribute<Boolean> IS_LAST =
        Attribute.of(Boolean.class, "is_last");
    public final boolean isLast;

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Response.class, AttributeMap.class);
  }

  public static final class Body
      extends AbstractComposite {

    /**
     * Only name and image are optional and fall back to null; the other keys are read directly,
     * and IS_SHOP_PAGE is unboxed to a primitive, so a null there throws.
     */
    @Keep
    public Body(final AttributeMap map) {
      super(map);
      this.userId = map.get(USER_ID);
      this.name = map.get(NAME).orElse(null);
      this.image = map.get(IMAGE).orElse(null);
      this.hasFollowed = map.get(HAS_FOLLOWED);
      this.created = map.get(CREATED);
      this.followId = map.get(FOLLOW_ID);
      this.isShopPage = map.get(IS_SHOP_PAGE).booleanValue();
    }

    @Keep
    public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");
    public final UserId userId;

    @Keep
    public static final Attribute<Optional<String>> NAME =
        Attribute.ofOptional(String.class, "name", true);
    public final String name;

    @Keep
    public static final Attribute<Optional<String>> IMAGE =
        Attribute.ofOptional(String.class, "image", true);
    public final String image;

    /**
     * has_followed is decoded as a String here, unlike the Boolean that the shop-page call uses
     * for the same key, so code reading it must compare string values.
     */
    @Keep
    public static final Attribute<String> HAS_FOLLOWED =
        Attribute.of(String.class, "has_followed");
    public final String hasFollowed;

    @Keep
    public static final Attribute<String> CREATED =
        Attribute.of(String.class, "created");
    public final String created;

    @Keep
    public static final Attribute<String> FOLLOW_ID =
        Attribute.of(String.class, "follow_id");
    public final String followId;

    @Keep
    public static final Attribute<Boolean> IS_SHOP_PAGE =
        Attribute.of(Boolean.class, "is_shop_page");
    public final boolean isShopPage;

    @Keep
    public static final DecodeInfo<Body, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Body.class, AttributeMap.class);
  }
}
