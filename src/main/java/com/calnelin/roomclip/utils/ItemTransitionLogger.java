/*
 * Reports how a user reached an item. Each public sendLog method picks a screen constant from
 * ActionLocation and the kind of origin id from LocationType, turns the origin id into a string,
 * and hands everything to postReferralLogAPI. That method builds a referral request and subscribes
 * to the async HTTP task's Observable. The two conversion methods take the same route through
 * postConversionLogAPI, where the location fields are optional. Both posting methods first read
 * the logged-in user id from UserDefault and send nothing when it is not a number, and neither
 * returns any result to the caller.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailBottomItemsType;
import com.calnelin.roomclip.generated.ItemId;
import com.calnelin.roomclip.generated.PhotoId;
import com.calnelin.roomclip.models.dtos.params.ConversionLogPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.params.ReferralLogPostHttpRequestDto;
import com.calnelin.roomclip.models.dtos.results.ConversionLogPostHttpResultDto;
import com.calnelin.roomclip.models.dtos.results.ReferralLogPostHttpResultDto;
import com.calnelin.roomclip.models.logics.async.ConversionLogPostHttpAsyncTask;
import com.calnelin.roomclip.models.logics.async.ReferralLogPostHttpAsyncTask;

import rx.Observable;
import rx.Subscriber;

public class ItemTransitionLogger {

    /**
     * Screens an item transition can start from. Each constant carries the text sent as the action
     * location, so renaming a constant changes nothing on the wire, but editing its string changes
     * what the server receives.
     */
    private enum ActionLocation {

        /**
         * タイムライン
         */
        TIMELINE("timeline_view"),

        /**
         * 写真詳細
         */
        PHOTO_DETAIL("photo_detail_view"),

        /**
         * 写真のアイテム一覧
         */
        PHOTO_ITEMS("photos_items_view"),

        /**
         * 写真コメント
         */
        PHOTO_COMMENT("photo_detail_comment_view"),

        /**
         * マイルーム
         */
        MY_ROOM("myroom_view"),

        /**
         * ユーザーのアイテム
         */
        USERS_ITEMS("users_items_view"),

        /**
         * ユーザーのWants
         */
        USERS_WANTS("wants_view"),

        /**
         * 写真投稿のタグ付け(ユーザーのアイテム一覧からアイテムを選択してタグ付け)
         */
        ITEM_SEARCH_PHOTO_POST("item_search_view_from_photo_post"),

        /**
         * アイテム投稿履歴
         */
        ITEM_HISTORY_PHOTO_POST("item_history_view_from_photo_post"),

        ITEM_SEARCH_ITEM_ADD("item_search_view_from_item_add"),
        ITEM_HISTORY_ITEM_ADD("item_history_view_from_item_add"),

        /**
         * Mag
         */
        MAG("mag_view"),

        /**
         * item_detail.view
         */
        ITEM_DETAIL("item_detail_view"),

        /**
         * 類似のアイテム
         */
        ITEM_DETAIL_SIMILAR_ROOM_ITEM("item_detail_view_similar_room_item"),

        /**
         * 同じ店の他のアイテム
         */
        ITEM_DETAIL_SAME_SELLER_ITEM("item_detail_view_same_seller_item"),

        /**
         * タグ付け写真一覧
         */
        TAG_PICKUP_VIEW("tag_pickup_view"),

        /**
         * 写真詳細＞写真＞アイテム
         */
        SUPPOSED_ITEMS_IN_PHOTO_DETAIL_VIEW("supposed_items_in_photo_detail_view"),

        /**
         * 写真詳細＞写真＞似ている部屋のアイテム
         */
        SIMILAR_ROOM_ITEMS_IN_PHOTO_DETAIL_VIEW("similar_room_items_in_photo_detail_view"),

        /**
         * 写真詳細＞写真＞関連のアイテム
         */
        RELATED_ITEMS_IN_PHOTO_DETAIL_VIEW("related_items_in_photo_detail_view"),

        /**
         * 写真＞アイテム一覧＞アイテム一覧（写真）
         */
        PHOTOS_SUPPOSED_ITEMS_VIEW("photos_supposed_items_view"),

        /**
         * 賃貸物件情報＞家
         */
        AD_HOME_LISTED_PHOTOS("ad_home_listed_photos"),

        /**
         * 賃貸物件情報＞家＞検索結果
         */
        AD_SEARCH_RESULT_PHOTOS("ad_search_result_photos"),

        // 写真＞詳細＞（マーカーを押す）
        PHOTO_DETAIL_LOCATION_MARKER("photo_detail_location_marker"),

        // タイムライン>（マーカーをクリック）
        TL_VIEW_LOCATION_MARKER("timeline_view_location_marker"),

        // タイムライン>アイテドリスト>（マーカーをクリック）
        TL_VIEW_ITEM_LOCATION_MARKER("timeline_view_item_location_marker"),

        ITEM_QUESTION_POST_VIEW("item_question_post_view")

        ;

        /**
         * Wire value returned by getText and copied into the request DTOs.
         */
        private String text;

        ActionLocation(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Names the kind of id passed as locationId. It is sent next to that id so the server can
     * tell, for example, a photo id from a user id.
     */
    private enum LocationType {

        PHOTO_ID("photo_id"),
        USER_ID("user_id"),
        ITEM_ID("item_id"),
        COMMENT_ID("comment_id"),
        POST_ID("post_id"),
        TAG_ID("tag_id"),
        AD_ID("ad_id")

        ;

        private String text;

        LocationType(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * タイムラインから来ることを想定
     * @param context
     * @param photoId : 写真ID
     * @param itemId : アイテムID
     */
    public static void sendLogTimeline(Context context, @NonNull Integer photoId, @NonNull Integer itemId) {

        // Example: photoId 123 and itemId 45 send action location "timeline_view", location id
        // "123", location type "photo_id" and item 45.
        postReferralLogAPI(
                context,
                ActionLocation.TIMELINE,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );

    }

    /**
     *
     * @param context
     * @param photoId
     * @param itemId
     * @param supposedItems : trueなら、写真詳細〜＞アイテム、falseならその他
     */
    public static void sendLogFromPhotoDetail(Context context, @NonNull Integer photoId, @NonNull Integer itemId, boolean supposedItems) {

        // The flag only picks the action location; the photo id is reported as the location either
        // way.
        postReferralLogAPI(
                context,
                (supposedItems) ? ActionLocation.SUPPOSED_ITEMS_IN_PHOTO_DETAIL_VIEW : ActionLocation.PHOTO_DETAIL,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );
    }

    public static void sendLogFromPhotoDetailBottomItems(Context context, @NonNull Integer photoId, @NonNull Integer itemId, @NonNull PhotoDetailBottomItemsType bottomItemsType) {

        // Related items is the fallback, so every bottom-items type other than SIMILAR_ROOM_ITEMS
        // is logged under the related-items location.
        ActionLocation actionLocation = ActionLocation.RELATED_ITEMS_IN_PHOTO_DETAIL_VIEW;
        if (bottomItemsType.equals(PhotoDetailBottomItemsType.SIMILAR_ROOM_ITEMS)) {
            actionLocation = ActionLocation.SIMILAR_ROOM_ITEMS_IN_PHOTO_DETAIL_VIEW;
        }

        postReferralLogAPI(
                context,
                actionLocation,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );
    }

    /**
     * 写真＞アイテム一覧＞アイテム一覧（写真）からの流入
     *
     * @param context
     * @param photoId
     * @param itemId
     * @param supposedItems : trueなら、写真〜＞アイテム、falseならその他
     */
    public static void sendLogPhotosItemsView(Context context, @NonNull int photoId, @NonNull Integer itemId, boolean supposedItems) {

        // true logs the photo's supposed-items screen and false the plain photo items screen; the
        // photo id is the location in both cases.
        postReferralLogAPI(
                context,
                (supposedItems) ? ActionLocation.PHOTOS_SUPPOSED_ITEMS_VIEW : ActionLocation.PHOTO_ITEMS,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );

    }

    /**
     * 写真コメントページから
     * @param context
     * @param commentId
     * @param itemId
     */
    public static void sendLogComment(Context context, @NonNull Integer commentId, @NonNull int itemId) {

        // The origin here is a comment, so its id goes out with the comment_id location type
        // instead of a photo id.
        postReferralLogAPI(
                context,
                ActionLocation.PHOTO_COMMENT,
                String.valueOf(commentId),
                LocationType.COMMENT_ID,
                itemId
        );
    }

    /**
     * アイテム一覧（マイルーム）からアイテム詳細へ
     * @param context
     * @param userId
     * @param itemId
     */
    public static void sendLogMyRoom(Context context, int userId, @NonNull Integer itemId) {

        // My room and other users' item lists both use the user_id location type and differ only
        // in action location.
        postReferralLogAPI(
                context,
                ActionLocation.MY_ROOM,
                String.valueOf(userId),
                LocationType.USER_ID,
                itemId
        );
    }

    /**
     * アイテム一覧（他者）からアイテム詳細へ
     * @param context
     * @param userId
     * @param itemId
     */
    public static void sendLogUsersItems(Context context, int userId, @NonNull Integer itemId) {

        postReferralLogAPI(
                context,
                ActionLocation.USERS_ITEMS,
                String.valueOf(userId),
                LocationType.USER_ID,
                itemId
        );
    }

    /**
     * ユーザーのWantsから
     * @param context
     * @param userId
     * @param itemId
     */
    public static void sendLogUsersWants(Context context, @NonNull Integer userId, @NonNull Integer itemId) {

        postReferralLogAPI(
                context,
                ActionLocation.USERS_WANTS,
                String.valueOf(userId),
                LocationType.USER_ID,
                itemId
        );
    }

    /**
     * 写真投稿のタグ付け（マイアイテムから）
     * @param context
     * @param photoId
     * @param itemId
     */
    public static void sendLogItemSearchFromPhotoPost(Context context, @NonNull int photoId, @NonNull Integer itemId) {

        // Photo-post tagging uses the photo id as location; the item-history variant below differs
        // only in action location.
        postReferralLogAPI(
                context,
                ActionLocation.ITEM_SEARCH_PHOTO_POST,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );
    }

    /**
     * 写真投稿のタグ付け(アイテム投稿履歴から)
     * @param context
     * @param photoId
     * @param itemId
     */
    public static void sendLogItemHistoryFromPhotoPost(Context context, @NonNull int photoId, @NonNull int itemId) {

        postReferralLogAPI(
                context,
                ActionLocation.ITEM_HISTORY_PHOTO_POST,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );
    }

    /**
     * 商品追加（マイアイテムから）
     * @param context
     * @param photoId
     * @param itemId
     */
    public static void sendLogItemSearchFromItemAdd(Context context, @NonNull int photoId, @NonNull Integer itemId) {

        // The item-add variants reuse the photo_id location type, each with its own action
        // location.
        postReferralLogAPI(context,
                ActionLocation.ITEM_SEARCH_ITEM_ADD,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );
    }

    /**
     * 商品追加(アイテム投稿履歴から)
     * @param context
     * @param photoId
     * @param itemId
     */
    public static void sendLogItemHistoryFromItemAdd(Context context, @NonNull int photoId, @NonNull int itemId) {

        postReferralLogAPI(
                context,
                ActionLocation.ITEM_HISTORY_ITEM_ADD,
                String.valueOf(photoId),
                LocationType.PHOTO_ID,
                itemId
        );
    }

    /**
     * 磁石から
     * @param context
     * @param postId: 磁石記事ID
     * @param itemId
     */
    public static void sendLogMag(Context context, @NonNull int postId, @NonNull int itemId) {

        // Magazine posts are identified by post id under the post_id location type.
        postReferralLogAPI(
                context,
                ActionLocation.MAG,
                String.valueOf(postId),
                LocationType.POST_ID,
                itemId
        );
    }

    /**
     * アイテム詳細から
     * @param context
     * @param locationItemId
     * @param itemId
     */
    public static void sendLogItemDetail(Context context, @NonNull int locationItemId, @NonNull int itemId) {
        // The location is the item whose detail page the user came from, sent with the item_id
        // location type.
        postReferralLogAPI(context, ActionLocation.ITEM_DETAIL, String.valueOf(locationItemId), LocationType.ITEM_ID, itemId);
    }

    /**
     * アイテム詳細の「似ているアイテム」から
     * @param context
     * @param photoId
     * @param itemId
     */
    public static void sendLogItemDetailSimilarRoomItem(Context context, @NonNull int photoId, @NonNull int itemId) {
        postReferralLogAPI(context, ActionLocation.ITEM_DETAIL_SIMILAR_ROOM_ITEM, String.valueOf(photoId), LocationType.ITEM_ID, itemId);
    }

    /**
     * アイテム詳細の「同じ店の他のアイテム」から
     * @param context
     * @param photoId
     * @param itemId
     */
    public static void sendLogItemDetailSameSellerItem(Context context, @NonNull int photoId, @NonNull int itemId) {
        postReferralLogAPI(context, ActionLocation.ITEM_DETAIL_SAME_SELLER_ITEM, String.valueOf(photoId), LocationType.ITEM_ID, itemId);
    }

    /**
     * タグ付け写真一覧の「すべて表示」から
     * @param context
     * @param tagId : タグID
     * @param itemId :  アイテムID
     */
    public static void sendLogTagPickupPhoto(Context context, @NonNull int tagId, @NonNull Integer itemId) {
        // The tag id is the location; the same origin is also used for conversion logging in
        // sendConversionLogTagPickupPhoto.
        postReferralLogAPI(context, ActionLocation.TAG_PICKUP_VIEW, String.valueOf(tagId), LocationType.TAG_ID, itemId);
    }

    /**
     *
     * @param context
     * @param adId : 広告ID
     * @param itemId
     */
    public static void sendLogAdHomeListedPhotos(Context context, @NonNull String adId, @NonNull int itemId) {
        // Ad ids are already strings, so they are passed through without conversion.
        postReferralLogAPI(context, ActionLocation.AD_HOME_LISTED_PHOTOS, adId, LocationType.AD_ID, itemId);
    }

    public static void sendLogAdSearchResultPhotos(Context context, @NonNull String adId, @NonNull int itemId) {
        postReferralLogAPI(context, ActionLocation.AD_SEARCH_RESULT_PHOTOS, adId, LocationType.AD_ID, itemId);
    }


    public static void sendLogPhotoDetailLocationMarker(Context context, @NonNull PhotoId photoId, @NonNull ItemId itemId) {
        // The typed wrappers are unwrapped here: the raw value field of PhotoId becomes the
        // location id, and convertToIntegerValue supplies the item id.
        String photo_id = String.valueOf(photoId.value);
        postReferralLogAPI(context, ActionLocation.PHOTO_DETAIL_LOCATION_MARKER, photo_id, LocationType.PHOTO_ID,
                itemId.convertToIntegerValue());
    }


    public static void sendLogTlViewLocationMarker(Context context, @NonNull PhotoId photoId, @NonNull ItemId itemId) {
        // Same unwrapping as the photo-detail marker method, under the timeline marker action
        // location.
        String photo_id = String.valueOf(photoId.value);
        postReferralLogAPI(context, ActionLocation.TL_VIEW_LOCATION_MARKER, photo_id, LocationType.PHOTO_ID,
                itemId.convertToIntegerValue());
    }


    public static void sendLogTlViewItemLocationMarker(Context context, @NonNull PhotoId photoId, @NonNull ItemId itemId) {
        // Same unwrapping again, under the timeline item-list marker action location.
        String photo_id = String.valueOf(photoId.value);
        postReferralLogAPI(context, ActionLocation.TL_VIEW_ITEM_LOCATION_MARKER, photo_id, LocationType.PHOTO_ID,
                itemId.convertToIntegerValue());
    }

    /**
     * 商品詳細ページの「質問できます」のクリックを計測
     */

    public static void sendLogItemQuestionPostView(Context context, @NonNull PhotoId photoId, @NonNull ItemId itemId) {
        // Reuses the photo_id location type for the item question screen, with the same unwrapping
        // as the marker methods.
        String photo_id = String.valueOf(photoId.value);
        postReferralLogAPI(context, ActionLocation.ITEM_QUESTION_POST_VIEW, photo_id, LocationType.PHOTO_ID,
                itemId.convertToIntegerValue());
    }


    /**
     * Builds and sends one referral log request. Every sendLog method funnels into here, so the
     * request fields are filled in one place.
     */
    private static void postReferralLogAPI(Context context,
                                           @NonNull ActionLocation actionLocation,
                                           @NonNull String locationId,
                                           @NonNull LocationType locationType,
                                           @NonNull Integer itemId) {

        // ログイン時しか計測できない
        Integer myUserId;
        // Integer.valueOf throws NumberFormatException for null or non-numeric text. When no
        // numeric user id is stored, the method therefore returns before any request is built.
        try {
            myUserId = Integer.valueOf(UserDefault.getUserId(context));
        } catch (NumberFormatException ex) {
            return;
        }

        ReferralLogPostHttpAsyncTask task = new ReferralLogPostHttpAsyncTask(context);

        // The DTO gets the user, both enum texts, the origin id and the item; nothing here checks
        // the ids' values.
        ReferralLogPostHttpRequestDto requestDto = new ReferralLogPostHttpRequestDto();
        requestDto.setUserId(myUserId);
        requestDto.setActionLocation(actionLocation.getText());
        requestDto.setLocationId(locationId);
        requestDto.setItemId(itemId);
        requestDto.setLocationType(locationType.getText());

        // The reply arrives through the task's Observable. Completion is ignored, and errors
        // delivered to onError are dropped.
        Observable<ReferralLogPostHttpResultDto> obs = task.asObservable(requestDto);
        obs.subscribe(new Subscriber<ReferralLogPostHttpResultDto>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ReferralLogPostHttpResultDto dto) {
                // A reply marked as failed is turned into a RuntimeException carrying the server's
                // error message, or an empty message when no error object is present.
                if (dto.isSucceeded()) {
                    // NOP.
                } else {
                    String errorMessage = (dto.getError() == null) ? "" : dto.getError().getMessage();
                    throw new RuntimeException("Unexpected result : " + errorMessage);
                }
            }
        });

    }

    /**
     * Sends a conversion with only the user and the item; null is passed for all three location
     * fields, so they stay unset.
     */
    public static void sendConversionLog(Context context, int itemId) {
        postConversionLogAPI(
                context, itemId, null, null, null
        );
    }

    public static void sendConversionLogTagPickupPhoto(Context context, @NonNull int tagId, @NonNull Integer itemId) {
        postConversionLogAPI(context, itemId, ActionLocation.TAG_PICKUP_VIEW, String.valueOf(tagId), LocationType.TAG_ID);
    }

    /**
     * Counterpart of postReferralLogAPI for conversions. The location arguments are optional and
     * are copied only when non-null.
     */
    private static void postConversionLogAPI(Context context,
                                             int itemId,
                                             @Nullable ActionLocation actionLocation,
                                             @Nullable String locationId,
                                             @Nullable LocationType locationType) {

        // ログイン時しか計測できない
        Integer myUserId;
        // Same login check as referral logging: a missing or non-numeric user id means nothing is
        // sent.
        try {
            myUserId = Integer.valueOf(UserDefault.getUserId(context));
        } catch (NumberFormatException ex) {
            return;
        }

        ConversionLogPostHttpAsyncTask task = new ConversionLogPostHttpAsyncTask(context);

        ConversionLogPostHttpRequestDto requestDto = new ConversionLogPostHttpRequestDto();
        requestDto.setUserId(myUserId);
        // Only -1 is mapped to 0; every other value, including other negatives, goes through
        // unchanged. Example: itemId -1 sends 0, and itemId 45 sends 45.
        requestDto.setItemId((itemId == -1) ? 0 : itemId);

        // A null argument leaves the matching DTO field untouched, so sendConversionLog produces a
        // request with no location data.
        if (actionLocation != null)
            requestDto.setActionLocation(actionLocation.getText());

        if (locationId != null)
            requestDto.setLocationId(locationId);

        if (locationType != null)
            requestDto.setLocationType(locationType.getText());


        Observable<ConversionLogPostHttpResultDto> obs = task.asObservable(requestDto);
        obs.subscribe(new Subscriber<ConversionLogPostHttpResultDto>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ConversionLogPostHttpResultDto dto) {
                // Failure handling matches the referral subscriber: a non-success reply becomes a
                // RuntimeException with the server's message, or an empty one.
                if (dto.isSucceeded()) {
                    // NOP.
                } else {
                    String errorMessage = (dto.getError() == null) ? "" : dto.getError().getMessage();
                    throw new RuntimeException("Unexpected result : " + errorMessage);
                }
            }
        });
    }

}
