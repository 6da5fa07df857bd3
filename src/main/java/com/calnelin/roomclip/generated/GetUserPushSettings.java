/*
 * Describes the request and reply of a call that reads one user's push notification settings.
 * Param collects only a user id through userId and hands the finished AttributeMap to the caller's
 * factory for result type R. The reply decodes into Response, whose single body field is a
 * UserPushSettings composite built from the nested map. UserPushSettings copies eleven
 * string-typed setting values out of its map in the constructor, one for each static Attribute
 * key, so the object is fixed once it is built.
 */
package com.calnelin.roomclip.generated;

import android.support.annotation.Keep;

import com.calnelin.roomclip.infrastructure.apiref.AbstractBuilder;
import com.calnelin.roomclip.infrastructure.apiref.AbstractComposite;
import com.calnelin.roomclip.infrastructure.apiref.Attribute;
import com.calnelin.roomclip.infrastructure.apiref.AttributeMap;
import com.calnelin.roomclip.infrastructure.apiref.DecodeInfo;
import com.calnelin.roomclip.infrastructure.apiref.Function;

/**
 * ユーザー プッシュ設定取得
 *
 * ユーザーのプッシュ設定を取得
 *
 * <dl>
 *     <dt>Response</dt>
 *     <dd>{@link GetUserPushSettings.Response}</dd>
 * </dl>
 */
public final class GetUserPushSettings {

  /**
   * @param <R> result type.
   */
  public static final class Param<R> extends AbstractBuilder<R> {

    /**
     * No keys are seeded here, unlike in the paged calls, so the map holds user_id only after
     * userId has been called.
     */
    public Param(final Function<AttributeMap, R> resultFactory) {
      super(resultFactory);
    }

    @Keep
    public static final Attribute<UserId> USER_ID =
        Attribute.of(UserId.class, "user_id");
    /**
     * Returns the same builder, so a call such as new Param<>(factory).userId(id) leaves the
     * builder in hand for further use.
     */
    public Param<R> userId(final UserId value) {
      put(USER_ID, value);
      return this;
    }
  }

  /**
   * body is read with get directly rather than through an Optional, so a decoded reply is treated
   * as always carrying the settings object.
   */
  public static final class Response
      extends AbstractComposite {

    @Keep
    public Response(final AttributeMap map) {
      super(map);
      this.body = map.get(BODY);
    }

    @Keep
    public static final Attribute<UserPushSettings> BODY =
        Attribute.of(UserPushSettings.class, "body");
    public final UserPushSettings body;

    @Keep
    public static final DecodeInfo<Response, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(Response.class, AttributeMap.class);
  }

  /**
   * ユーザーのプッシュ設定
   */
  public static final class UserPushSettings
      extends AbstractComposite {

    /**
     * Each setting is kept as the raw String that the map returns; no conversion to flags happens
     * here, so callers compare the text themselves.
     */
    @Keep
    public UserPushSettings(final AttributeMap map) {
      super(map);
      this.pushLike = map.get(PUSH_LIKE);
      this.pushMore = map.get(PUSH_MORE);
      this.pushComment = map.get(PUSH_COMMENT);
      this.pushFollow = map.get(PUSH_FOLLOW);
      this.pushRecommendPhoto = map.get(PUSH_RECOMMEND_PHOTO);
      this.pushMagPublished = map.get(PUSH_MAG_PUBLISHED);
      this.pushContest = map.get(PUSH_CONTEST);
      this.pushPickupUser = map.get(PUSH_PICKUP_USER);
      this.pushFollowingPost = map.get(PUSH_FOLLOWING_POST);
      this.pushFolderSave = map.get(PUSH_FOLDER_SAVE);
      // The order of these assignments does not matter, because each field reads only its own key.
      this.pushAdminInformation = map.get(PUSH_ADMIN_INFORMATION);
    }

    /**
     * 「しました」通知
     */
    @Keep
    public static final Attribute<String> PUSH_LIKE =
        Attribute.of(String.class, "push_like");
    public final String pushLike;

    /**
     * 投稿通知
     */
    @Keep
    public static final Attribute<String> PUSH_MORE =
        Attribute.of(String.class, "push_more");
    public final String pushMore;

    /**
     * コメント通知
     */
    @Keep
    public static final Attribute<String> PUSH_COMMENT =
        Attribute.of(String.class, "push_comment");
    public final String pushComment;

    /**
     * フォロー通知
     */
    @Keep
    public static final Attribute<String> PUSH_FOLLOW =
        Attribute.of(String.class, "push_follow");
    public final String pushFollow;

    /**
     * カタログ通知
     */
    @Keep
    public static final Attribute<String> PUSH_RECOMMEND_PHOTO =
        Attribute.of(String.class, "push_recommend_photo");
    public final String pushRecommendPhoto;

    /**
     * マガジン通知
     */
    @Keep
    public static final Attribute<String> PUSH_MAG_PUBLISHED =
        Attribute.of(String.class, "push_mag_published");
    public final String pushMagPublished;

    /**
     * フォトコンテスト通知
     */
    @Keep
    public static final Attribute<String> PUSH_CONTEST =
        Attribute.of(String.class, "push_contest");
    public final String pushContest;

    /**
     * PickUpユーザー通知
     */
    @Keep
    public static final Attribute<String> PUSH_PICKUP_USER =
        Attribute.of(String.class, "push_pickup_user");
    public final String pushPickupUser;

    /**
     * フォロー中ユーザー投稿通知
     */
    @Keep
    public static final Attribute<String> PUSH_FOLLOWING_POST =
        Attribute.of(String.class, "push_following_post");
    public final String pushFollowingPost;

    /**
     * フォルダ保存通知
     */
    @Keep
    public static final Attribute<String> PUSH_FOLDER_SAVE =
        Attribute.of(String.class, "push_folder_save");
    public final String pushFolderSave;

    /**
     * RoomClipからのお知らせ
     */
    @Keep
    public static final Attribute<String> PUSH_ADMIN_INFORMATION =
        Attribute.of(String.class, "push_admin_information");
    public final String pushAdminInformation;

    @Keep
    public static final DecodeInfo<UserPushSettings, AttributeMap> DECODE_INFO =
        DecodeInfo.fromClass(UserPushSettings.class, AttributeMap.class);
  }
}
