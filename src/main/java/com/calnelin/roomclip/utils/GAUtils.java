/*
 * Turns app actions into event calls on GASendEvent, each made of a category, an action, a label
 * string and a long value, plus a trailing boolean. Most methods look up the current user id from
 * UserDefault on every call and pack it, with ids from the caller, into the label, either by hand
 * with String.format or as a Gson JsonObject serialized with toString. Two pieces of state outlive
 * a call: a camera-info flag in SharedPreferencesManager that gates sendCameraInfoToGa, and a
 * private "PhotoReactions" preferences file. recordScreenTransition writes that file and
 * sendPhotoReactions reads it, so the screen category and action must be recorded before a
 * reaction is sent.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.calnelin.roomclip.app.social.external.HomeScope;
import com.calnelin.roomclip.generated.HouseAdCreativeId;
import com.calnelin.roomclip.generated.ItemId;
import com.calnelin.roomclip.infrastructure.android.DeviceUtils;
import com.calnelin.roomclip.models.entities.TagEntity;

import java.util.List;

public class GAUtils {

    private static final String TAG = "GAUtils";

    /**
     * category selected
     */
    public static String CAMERA_BUTTON_SELECTED_FROM_EACH_CONTEST_TOP = "contest_each";
    /**
     * Values of where compared with equals in sendCameraButtonSelectedEvent. The two contest
     * values allow a contest_id in the label, the place-tag, tag and my-room values allow a
     * tag_id, and timeline matches neither group, so it always gets the plain where/user_id label.
     */
    public static String CAMERA_BUTTON_SELECTED_FROM_CONTEST_LIST = "contest_list";
    public static String CAMERA_BUTTON_SELECTED_FROM_TIME_LINE = "timeline";
    public static String CAMERA_BUTTON_SELECTED_FROM_PLACE_TAG_LIST = "place_tag_list";
    public static String CAMERA_BUTTON_SELECTED_FROM_TAG_LIST = "tag_list";
    public static String CAMERA_BUTTON_SELECTED_FROM_MY_ROOM_SMALL_ICON = "my_room_small_icon";
    public static String CAMERA_BUTTON_SELECTED_FROM_MY_ROOM_EMPTY = "my_room_empty";

    /**
     * The label is hand-formatted with unquoted keys rather than built by Gson. For userId 42 it
     * reads {user_id:42}, the action is empty and the value is 0.
     */
    public static void sendAppStartEvent(Context c, int userId) {
        GASendEvent.run(c, "app_starts", String.format("{user_id:%s}", String.valueOf(userId)), "", 0L, true);
    }

    /**
     * Example: fromUserId 3 and toUserId 7 give the label from_3_to_7_via_ followed by the SNS
     * type's short letter. sendSharePhotoEvent below builds the same label and differs only in the
     * action.
     */
    public static void sendShareRoomEvent(Context c, int fromUserId, int toUserId, StringUtils.SnsType type) {
        GASendEvent.run(c, "share", "room", String.format("from_%d_to_%d_via_%s", fromUserId, toUserId, type.getShortLetter()), 0L, false);
    }

    public static void sendSharePhotoEvent(Context c, int fromUserId, int toUserId, StringUtils.SnsType type) {
        GASendEvent.run(c, "share", "photo", String.format("from_%d_to_%d_via_%s", fromUserId, toUserId, type.getShortLetter()), 0L, false);
    }

    /**
     * Only FACEBOOK, TWITTER and LINE get a readable name. Any other type leaves sns empty, so the
     * action becomes just sharedTo. With userId 5 and magId 12 the label is 5_share_12_mag_via_
     * plus the short letter.
     */
    public static void sendShareMagEvent(Context c, int userId, int magId, StringUtils.SnsType type) {
        String sns = "";
        if (type == StringUtils.SnsType.FACEBOOK) {
            sns = "Facebook";
        } else if (type == StringUtils.SnsType.TWITTER) {
            sns = "Twitter";
        } else if (type == StringUtils.SnsType.LINE) {
            sns = "Line";
        }
        GASendEvent.run(c, "Mag_share", String.format("sharedTo%s", sns), String.format("%d_share_%d_mag_via_%s", userId, magId, type.getShortLetter()), 0L, false);
    }

    public static void sendNewcomerPhotoLikeClicked(Context c, int photoId, int photoUserId, boolean isLike) {
        // The like state travels in the numeric value: 1 for a like, 0 for an unlike.
        GASendEvent.run(c, "click", "newcomer_photo_like", String.format("%d_%d", photoId, photoUserId), (isLike ? 1L : 0L), false);
    }

    public static void sendWarningMessage(Context c, Class<?> clazz, String message) {
        // Only the simple class name is used as the action. For an anonymous class getSimpleName
        // returns an empty string, so the action would be empty.
        GASendEvent.run(c, "warn", clazz.getSimpleName(), message, 0L, false);
    }

    public static void sendForcingUpdateTracking(Context context) {
        String versionName = DeviceUtils.getAppVersionName(context);
        String userId = UserDefault.getUserId(context);
        // A missing user id is written as the word null, so the label still keeps the brace
        // layout, for example {appVersionName:..., user_id:null}.
        GASendEvent.run(context, "ForceUpdate", String.format("{appVersionName:%s, user_id:%s}", versionName, userId == null ? "null" : userId), "", 0L, false);
    }

    /**
     * Builds one of three labels and sends it as the action of CameraClicked. A tag id is added
     * only when subArg is a TagEntity and where is a tag or my-room value. A contest id is added
     * only when subArg is an Integer and where is a contest value. Any other pairing, including a
     * null subArg or a TagEntity with a contest value, falls back to the plain form.
     */
    public static void sendCameraButtonSelectedEvent(Context context, String where, Object subArg) {
        String userId = UserDefault.getUserId(context);
        boolean isSelectedWhereValid = CAMERA_BUTTON_SELECTED_FROM_PLACE_TAG_LIST.equals(where) ||
                CAMERA_BUTTON_SELECTED_FROM_TAG_LIST.equals(where) ||
                CAMERA_BUTTON_SELECTED_FROM_MY_ROOM_SMALL_ICON.equals(where) ||
                CAMERA_BUTTON_SELECTED_FROM_MY_ROOM_EMPTY.equals(where);

        boolean isSelectedWhereValidContest = CAMERA_BUTTON_SELECTED_FROM_CONTEST_LIST.equals(where) ||
                CAMERA_BUTTON_SELECTED_FROM_EACH_CONTEST_TOP.equals(where);

        String json;
        if (subArg != null && (subArg instanceof TagEntity) && isSelectedWhereValid) {
            TagEntity tagEntity = (TagEntity) subArg;
            // Example: where "tag_list", userId "42" and a tag whose id prints as 9 give
            // {where:tag_list, user_id:42, tag_id:9}.
            json = String.format("{where:%s, user_id:%s, tag_id:%s}", where, userId == null ? "null" : userId, tagEntity.getTagId().toString());
        } else if (subArg != null && (subArg instanceof Integer) && isSelectedWhereValidContest) {
            Integer contestId = (Integer) subArg;
            json = String.format("{where:%s, user_id:%s, contest_id:%s}", where, userId == null ? "null" : userId, contestId.toString());
        } else {
            json = String.format("{where:%s, user_id:%s}", where, userId == null ? "null" : userId);
        }

        // The built string goes in the action slot and the label is left empty.
        GASendEvent.run(context, "CameraClicked", json, "", 0L, false);
    }

    /**
     * signup view click
     */
    public static final String SIGNUP_VIEW_CLICK_SIGNUP_FB = "SignupFb";
    /**
     * Passed as the where argument of sendSignupViewClickEvent, which sends it unchanged as the
     * action.
     */
    public static final String SIGNUP_VIEW_CLICK_SIGNUP_TWITTER = "SignupTwitter";
    public static final String SIGNUP_VIEW_CLICK_SIGNUP_EMAIL = "SignupEmail";
    public static final String SIGNUP_VIEW_CLICK_LOGIN = "Login";

    public static void sendSignupViewClickEvent(Context context, String where) {
        GASendEvent.run(context, "SignupViewClick", where, "", 0L, false);
    }

    /**
     * Passed as the where argument of sendLoginViewClickEvent, which uses it as the action.
     */
    public static final String LOGIN_VIEW_CLICK_LOGIN_FB = "LoginFb";
    public static final String LOGIN_VIEW_CLICK_LOGIN_TWITTER = "LoginTwitter";
    public static final String LOGIN_VIEW_CLICK_LOGIN_EMAIL = "LoginEmail";

    public static void sendLoginViewClickEvent(Context context, String where) {
        GASendEvent.run(context, "LoginViewClick", where, "", 0L, false);
    }

    /**
     * name register view click
     */
    public static void sendNameRegisterEvent(Context context, String where) {
        GASendEvent.run(context, "NameRegisterClick", where, "", 0L, false);
    }

    public static void sendCameraInfoToGa(Context context, List<Camera.Size> previewSizes, List<Camera.Size> pictureSizes, List<Camera.Size> optimumSizes) {
        // Returns at once while the stored flag is false. The flag is cleared at the end on both
        // the success and the failure path, so one call that gets past the check is the last to
        // send until something sets the flag true again.
        SharedPreferencesManager sp = new SharedPreferencesManager(context);
        if (!sp.getSendCameraInfoFlag()) return;
        // Every failure inside this block is caught as Throwable and reported as a CameraInfo
        // event with succeed false. That covers a null size list and an optimumSizes list shorter
        // than two entries. If the send inside the try itself throws, the catch sends a second
        // event.
        try {
            JsonObject json = new JsonObject();
            json.addProperty("succeed", true);
            json.addProperty("userId", UserDefault.getUserId(context));
            JsonArray a = new JsonArray();
            // Each size becomes a [width,height] pair, so a 1920x1080 preview size is stored as
            // [1920,1080] inside previewSizes.
            for (Camera.Size s : previewSizes) {
                JsonArray array = new JsonArray();
                array.add(new JsonPrimitive(s.width));
                array.add(new JsonPrimitive(s.height));
                a.add(array);
            }
            json.add("previewSizes", a);
            a = new JsonArray();
            for (Camera.Size s : pictureSizes) {
                JsonArray array = new JsonArray();
                array.add(new JsonPrimitive(s.width));
                array.add(new JsonPrimitive(s.height));
                a.add(array);
            }
            json.add("pictureSizes", a);

            JsonObject optimumSize = new JsonObject();
            JsonArray prev = new JsonArray();
            // optimumSizes is read by position: index 0 is the chosen preview size, stored under
            // prev, and index 1 is the chosen picture size, stored under pic.
            Camera.Size previewSize = optimumSizes.get(0);
            prev.add(new JsonPrimitive(previewSize.width));
            prev.add(new JsonPrimitive(previewSize.height));
            optimumSize.add("prev", prev);
            JsonArray pic = new JsonArray();
            Camera.Size pictureSize = optimumSizes.get(1);
            pic.add(new JsonPrimitive(pictureSize.width));
            pic.add(new JsonPrimitive(pictureSize.height));
            optimumSize.add("pic", pic);
            json.add("optimumSize", optimumSize);

            // The value comes from the http.agent system property. When that property is absent,
            // Gson stores it as JSON null.
            json.addProperty("User-Agent", System.getProperty("http.agent"));
            GASendEvent.run(context, "CameraInfo", json.toString(), "", 0L, false);
        } catch (Throwable e) {
            JsonObject json = new JsonObject();
            json.addProperty("succeed", false);
            // The error text is the exception's simple class name and message joined by a colon. A
            // null message shows as the word null.
            json.addProperty("error", e.getClass().getSimpleName() + ":" + e.getMessage());
            GASendEvent.run(context, "CameraInfo", json.toString(), "", 0L, false);
        }
        // Reached after either path, because the catch swallows the error.
        sp.setSendCameraInfoFlag(false);
    }

    /**
     * The whole payload is a Gson object in the action slot. A null user id becomes JSON null
     * here, unlike the hand-formatted labels above, which print the word null.
     */
    public static void sendLowMemoryEvent(Context context) {
        String manufacture = Build.MANUFACTURER;
        String model = Build.MODEL;
        String userAgent = DeviceUtils.getUserAgent();

        JsonObject json = new JsonObject();
        json.addProperty("manufacture", manufacture);
        json.addProperty("model", model);
        json.addProperty("userAgent", userAgent);
        json.addProperty("user_id", UserDefault.getUserId(context));
        GASendEvent.run(context, "LowMemory", json.toString(), "", 0L, false);
    }

    /**
     * Same device fields as sendLowMemoryEvent, plus the url and a boolean retry_flag, which Gson
     * writes as true or false rather than as text.
     */
    public static void sendOutOfMemoryCausedEvent(Context context, String url, boolean isRetry) {
        JsonObject json = new JsonObject();
        String manufacture = Build.MANUFACTURER;
        String model = Build.MODEL;
        String userAgent = DeviceUtils.getUserAgent();
        json.addProperty("manufacture", manufacture);
        json.addProperty("model", model);
        json.addProperty("userAgent", userAgent);
        json.addProperty("url", url);
        json.addProperty("retry_flag", isRetry);
        json.addProperty("user_id", UserDefault.getUserId(context));
        GASendEvent.run(context, "OutOfMemoryError", json.toString(), "", 0L, false);
    }

    public static void sendRecentItemSelect(Context context, int photoId, boolean isSelected) {
        JsonObject json = new JsonObject();
        // Sent as the text On or Off rather than as a boolean.
        json.addProperty("action", isSelected ? "On" : "Off");
        json.addProperty("photo_id", photoId);
        json.addProperty("user_id", UserDefault.getUserId(context));
        GASendEvent.run(context, "AddRecentItem", json.toString(), "", 0L, false);
    }

    /**
     * Unlike most methods here, the JSON goes in the label and apiType is used as the action, so
     * events can be grouped by search API.
     */
    public static void sendItemSearchEvent(Context context, int photoId, String apiType, String keyword, String fromWhere) {
        JsonObject json = new JsonObject();
        json.addProperty("photo_id", photoId);
        String userId = UserDefault.getUserId(context);
        json.addProperty("user_id", userId);
        json.addProperty("api_type", apiType);
        json.addProperty("keyword", keyword);
        json.addProperty("from_where", fromWhere);
        GASendEvent.run(context, "ItemSearch", apiType, json.toString(), 0L, false);
    }

    /**
     * Takes one of two item identities: item_id when itemId is non-null, otherwise the
     * api_code/api_id pair, which may itself hold nulls. fromWhere must be non-null because its
     * simple name is read.
     */
    public static void sendItemButtonClick(Context context, int photoId, Integer itemId, String apiCode, String apiId, boolean isSelected, Class<?> fromWhere) {
        JsonObject json = new JsonObject();
        json.addProperty("photo_id", photoId);
        if (itemId != null) {
            json.addProperty("item_id", itemId);
        } else {
            json.addProperty("api_code", apiCode);
            json.addProperty("api_id", apiId);
        }
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("isOn", isSelected);
        json.addProperty("from_where", fromWhere.getSimpleName());
        GASendEvent.run(context, "ItemButtonClicked", json.toString(), "", 0L, false);
    }

    public static void sendItemWantButtonClick(Context context, int photoId, Integer itemId, boolean isSelected) {
        JsonObject json = new JsonObject();
        // The selection is recorded twice, as the text action On/Off and as the boolean isOn. A
        // null itemId is written as JSON null.
        json.addProperty("action", isSelected ? "On" : "Off");
        json.addProperty("photo_id", photoId);
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("isOn", isSelected);
        json.addProperty("item_id", itemId);
        GASendEvent.run(context, "WantButtonClicked", json.toString(), "", 0L, false);
    }

    /**
     * Uses the same item_id-or-api-pair rule as sendItemButtonClick, without the toggle or source
     * fields.
     */
    public static void sendItemShopButtonClick(Context context, int photoId, Integer itemId, String apiCode, String apiId) {
        JsonObject json = new JsonObject();
        json.addProperty("photo_id", photoId);
        json.addProperty("user_id", UserDefault.getUserId(context));
        if (itemId != null) {
            json.addProperty("item_id", itemId);
        } else {
            json.addProperty("api_code", apiCode);
            json.addProperty("api_id", apiId);
        }
        GASendEvent.run(context, "ItemShopButtonClicked", json.toString(), "", 0L, false);
    }

    public static void sendClickShopPageLink(Context context, ItemId itemId) {
        // Uses send instead of run, and the only payload is the item id's value as text in the
        // action. itemId must be non-null.
        GASendEvent.send(context, "MoveToRecommendedShop", itemId.value.toString(), "", 0L, false);
    }

    /**
     * Shared category for the photo-posting flow events, which each differ only in their action
     * name.
     */
    private static final String CATEGORY_PHOTO_POSTING_FLOW = "PhotoPostingFlow";

    public static void sendItemCameraButtonPushed(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "CameraButtonTapped", "", 0L, false);
    }

    /**
     * Same payload layout as sendItemShopButtonClick, sent under a different action when the shop
     * URL is opened.
     */
    public static void sendItemShopOpenBrowser(Context context, int photoId, Integer itemId, String apiCode, String apiId) {
        JsonObject json = new JsonObject();
        json.addProperty("photo_id", photoId);
        json.addProperty("user_id", UserDefault.getUserId(context));
        if (itemId != null) {
            json.addProperty("item_id", itemId);
        } else {
            json.addProperty("api_code", apiCode);
            json.addProperty("api_id", apiId);
        }
        GASendEvent.run(context, "ItemShopMoveToUrl", json.toString(), "", 0L, false);
    }

    /**
     * Two int ids and the user id are packed into the action. No label is set.
     */
    public static void sendClickItemAttachedPhoto(Context context, int photoId, int itemId) {
        JsonObject json = new JsonObject();
        String userId = UserDefault.getUserId(context);
        json.addProperty("item_id", itemId);
        json.addProperty("photo_id", photoId);
        json.addProperty("user_id", userId);
        GASendEvent.run(context, "ClickItemAttachedPhoto", json.toString(), "", 0L, false);
    }

    public static void sendClickItemAttachedPhotoList(Context context, int itemId) {
        JsonObject json = new JsonObject();
        String userId = UserDefault.getUserId(context);
        json.addProperty("item_id", itemId);
        json.addProperty("user_id", userId);
        GASendEvent.run(context, "ClickItemAttachedPhotoList", json.toString(), "", 0L, false);
    }

    public static void sendClickWantListItem(Context context, int photoId) {
        JsonObject json = new JsonObject();
        json.addProperty("photo_id", photoId);
        String userId = UserDefault.getUserId(context);
        json.addProperty("user_id", userId);
        GASendEvent.run(context, "ClickWantListItem", json.toString(), "", 0L, false);
    }

    /**
     * The payload holds only the user id, which Gson writes as null when none is stored.
     */
    public static void sendClickWantList(Context context) {
        JsonObject json = new JsonObject();
        String userId = UserDefault.getUserId(context);
        json.addProperty("user_id", userId);
        GASendEvent.run(context, "ClickWantList", json.toString(), "", 0L, false);
    }

    /**
     * Here userId is the target user, and the viewer's own id is looked up separately and stored
     * as user_id. The toggle is recorded as On/Off.
     */
    public static void sendClickDisableComment(Context context, int userId, boolean isDisabled, String fromWhere) {
        JsonObject json = new JsonObject();
        json.addProperty("action", isDisabled ? "On" : "Off");
        json.addProperty("from_where", fromWhere);
        json.addProperty("target_user_id", userId);
        json.addProperty("user_id", UserDefault.getUserId(context));
        GASendEvent.run(context, "ClickDisableComment", json.toString(), "", 0L, false);
    }

    /**
     * Maps the scope to a paging action and sends the next page number as text, so page 3 gives
     * the label "3". Scopes without a case, such as MAG_ARTICLES or EVENT, leave the action empty
     * but the event is still sent. A null scope throws from the switch.
     */
    public static void sendTimelineAdditionalRead(Context context, HomeScope scope, int nextPage) {
        String action = "";
        switch (scope) {
            case HOME:
                action = "HomeTopPaging";
                break;
            case FOLLOWING:
                action = "HomeFollowingPaging";
                break;
            case ITEM_TAGGED:
                action = "HomeItemTaggedPaging";
                break;
            case MONITORS:
                action = "HomeMonitorsPaging";
                break;
        }
        sendHomeCategoryEvent(context, action, String.valueOf(nextPage));
    }

    /**
     * Unlike the paging and reload methods, all six scopes named here have a tab-tap action. Any
     * other scope sends an empty action.
     */
    public static void sendHomeTabTapEvent(Context context, HomeScope scope) {
        String action = "";
        switch (scope) {
            case HOME:
                action = "HomeTopUpperTabTapped";
                break;
            case FOLLOWING:
                action = "HomeFollowingUpperTabTapped";
                break;
            case ITEM_TAGGED:
                action = "HomeItemTaggedUpperTabTapped";
                break;
            case MONITORS:
                action = "HomeMonitorsUpperTabTapped";
                break;
            case MAG_ARTICLES:
                action = "HomeMagUpperTabTapped";
                break;
            case EVENT:
                action = "HomeEventUpperTabTapped";
                break;
        }
        sendHomeCategoryEvent(context, action, "");
    }

    /**
     * EVENT has no reload action, so refreshing that scope sends an empty action.
     */
    public static void sendTimelineRefresh(Context context, HomeScope scope) {
        String action = "";
        switch (scope) {
            case HOME:
                action = "HomeTopReloaded";
                break;
            case FOLLOWING:
                action = "HomeFollowingReloaded";
                break;
            case ITEM_TAGGED:
                action = "HomeItemTaggedReloaded";
                break;
            case MONITORS:
                action = "HomeMonitorsReloaded";
                break;
            case MAG_ARTICLES:
                action = "HomeMagReloaded";
                break;
        }
        sendHomeCategoryEvent(context, action, "");
    }

    /**
     * Every Home event goes through the four-argument run overload, with no value or trailing flag
     * passed from here.
     */
    private static void sendHomeCategoryEvent(Context context, String action, String label) {
        GASendEvent.run(context, "Home", action, label);
    }

    public static void sendInfeedAdConfirmed(Context context, HouseAdCreativeId adId, String fromWhere) {
        JsonObject json = new JsonObject();
        json.addProperty("fromWhere", fromWhere);
        // The ad id is converted to an integer before it is stored. The trailing flag is true
        // here, as in sendAppStartEvent.
        json.addProperty("ad_id", adId.convertToIntegerValue());
        GASendEvent.run(context, "InfeedAdReactions", "Confirm", json.toString(), 0L, true);
    }

    /**
     * @param context context
     * @param times   integer
     */
    public static void sendTimesToUseItemSearchSuggestion(Context context, int times, boolean hasPhotoInfo) {
        // The count is sent twice, inside the JSON label and as the long value. The action tells
        // whether a picture had just been taken.
        JsonObject json = new JsonObject();
        String userId = UserDefault.getUserId(context);
        json.addProperty("user_id", userId);
        json.addProperty("times", times);
        GASendEvent.run(context, "TimesToUseItemSearchSuggestion", hasPhotoInfo ? "AfterTakePic" : "TaggingToExistingPhoto",
                json.toString(), (long) times, false);
    }

    public static void sendClickedLike(Context context, String from, boolean isLiked) {
        // Example: isLiked true with from "Timeline" gives the action "On FromTimeline".
        GASendEvent.send(context, "ClickedLike", String.format("%s From%s", (isLiked ? "On" : "Off"), from), "", 0L, false);
    }

    public static void sendClickHowToUseRoomClip(Context context) {
        String userId = UserDefault.getUserId(context);
        // The raw user id is the action. It may be null when no user is stored.
        GASendEvent.send(context, "clickHowToRoomClip", userId, "", 0L, false);
    }

    /**
     * The MoveTo methods from here to sendMoveToTagSearchResult share one shape: a fixed category,
     * a caller-given action, and a JSON label with user_id plus one target field.
     */
    public static void sendMoveToMagCategory(Context context, String action, String categoryName) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("category_name", categoryName);
        GASendEvent.send(context, "MoveToMagCategory", action, json.toString(), 0L, false);
    }

    public static void sendMoveToMagTag(Context context, String action, String tagName) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("tag_name", tagName);
        GASendEvent.send(context, "MoveToMagTag", action, json.toString(), 0L, false);
    }

    public static void sendMoveToMagArchive(Context context, String action, int id) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("archive_id", id);
        GASendEvent.send(context, "MoveToMagArchive", action, json.toString(), 0L, false);
    }

    public static void sendMoveToDaily(Context context, String action, String id) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("daily_id", id);
        GASendEvent.send(context, "MoveToDaily", action, json.toString(), 0L, false);
    }

    public static void sendMoveToPhotoDetail(Context context, String action, int photoId) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("photo_id", photoId);
        GASendEvent.send(context, "MoveToPhotoDetail", action, json.toString(), 0L, false);
    }

    public static void sendMoveToTagSearchResult(Context context, String action, String query) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("query", query);
        GASendEvent.send(context, "MoveToTagSearchResult", action, json.toString(), 0L, false);
    }

    public static void sendClickSearchClearButton(Context context, String action, String query) {
        // The query is passed as the label unchanged, with no JSON wrapper.
        GASendEvent.send(context, "ClickSearchClearButton", action, query, 0L, false);
    }

    /**
     * Photo Reactions
     */

    public enum PhotoReactionsPrefKey {
        /**
         * The key strings name entries in the PhotoReactions preferences file. LABEL is never
         * stored, because recordScreenTransition has no branch for it.
         */
        CATEGORY("Category"),
        ACTION("Action"),
        LABEL("Label");

        private String key;

        PhotoReactionsPrefKey(String key) {
            this.key = key;
        }
    }

    /**
     * Private preferences file shared by recordScreenTransition, getPhotoReactionsCategory and
     * sendPhotoReactions.
     */
    static final String sPhotoReactionsPrefName = "PhotoReactions";

    /**
     * Recording a CATEGORY also blanks ACTION, so an action left over from an earlier screen is
     * never paired with the new category. Callers therefore record the category first and the
     * action after it. Passing LABEL writes nothing, though apply still runs. apply updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public static void recordScreenTransition(Context context, PhotoReactionsPrefKey key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(sPhotoReactionsPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        switch (key) {
            case CATEGORY:
                editor.putString(PhotoReactionsPrefKey.CATEGORY.key, value);
                // reset action value
                editor.putString(PhotoReactionsPrefKey.ACTION.key, "");
                break;
            case ACTION:
                editor.putString(PhotoReactionsPrefKey.ACTION.key, value);
                break;
            default:
                break;
        }
        editor.apply();
    }

    public static String getPhotoReactionsCategory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(sPhotoReactionsPrefName, Context.MODE_PRIVATE);
        // Returns an empty string when no category has been recorded.
        return prefs.getString(PhotoReactionsPrefKey.CATEGORY.key, "");
    }

    /**
     * Each constant's label is sent as the event label by sendPhotoReactions.
     */
    public enum PhotoReaction {
        POST_LIKES("PostLikes"),
        POST_COMMENTS("PostComments"),
        POST_CLIPS("PostClips"),
        MOVE_ITEM_DETAILS("MoveItemDetails");

        private String label;

        PhotoReaction(String label) {
            this.label = label;
        }
    }

    /**
     * Pairs a reaction with the last recorded category and action. If either is empty, both are
     * replaced by the fallback pair. For example, category Timeline with an empty action is sent
     * as OtherPhotoReactions/Others, with the label PostLikes for POST_LIKES.
     */
    public static void sendPhotoReactions(Context context, PhotoReaction reaction) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sPhotoReactionsPrefName, Context.MODE_PRIVATE);
        String category = sharedPreferences.getString(PhotoReactionsPrefKey.CATEGORY.key, "");
        String action = sharedPreferences.getString(PhotoReactionsPrefKey.ACTION.key, "");
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action)) {
            category = "OtherPhotoReactions";
            action = "Others";
        }
        GASendEvent.sendPhotoReactionsEvent(context, category, action, reaction.label);
    }

    public static void sendForgotPasswordClicked(Context context) {
        GASendEvent.send(context, "forgotPassword", "click", "", 0L, false);
    }

    /**
     * With no folder the id is sent as the text -1. The int overload turns its id into text, and
     * both route to the private String overload, so the label always holds folder_id as a string.
     */
    public static void sendClipFolderEvent(Context context, String category, String action) {
        sendClipFolderEvent(context, category, action, "-1");
    }

    public static void sendClipFolderEvent(Context context, String category, String action, int folderId) {
        sendClipFolderEvent(context, category, action, Integer.toString(folderId));
    }

    private static void sendClipFolderEvent(Context context, String category, String action, String folderId) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("folder_id", folderId);
        GASendEvent.run(context, category, action, json.toString(), 0L, false);
    }

    /**
     * Public String-id variant that adds a state field. The private four-argument String overload
     * cannot be called from outside this class.
     */
    public static void sendClipFolderEvent(Context context, String category, String action, String folderId, String state) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("folder_id", folderId);
        json.addProperty("state", state);
        GASendEvent.run(context, category, action, json.toString(), 0L, false);
    }

    public static void sendMoveToItemTagListEvent(Context context, String fromWhere, int postId) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("photo_id", postId);
        GASendEvent.run(context, "MoveToItemTagList", fromWhere, json.toString(), 0L, false);
    }

    public static void sendMoveToSupposedItemGuidanceEvent(Context context, String fromWhere, int postId) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", UserDefault.getUserId(context));
        json.addProperty("photo_id", postId);
        GASendEvent.run(context, "MoveToSupposedItemGuidance", fromWhere, json.toString(), 0L, false);
    }

    public static void sendMoveToTagFromBrowserEvent(Context context, String tagId) {
        // The guest flag decides the action. Unlike the other methods, a missing user id is stored
        // as an empty string instead of JSON null.
        String state = UserDefault.getInstance().isGuestUser() ? "GuestUser" : "NotGuestUser";
        JsonObject json = new JsonObject();
        String userId = UserDefault.getUserId(context);
        json.addProperty("user_id",  userId == null ? "" : userId);
        json.addProperty("tag_id", tagId);
        GASendEvent.run(context, "moveToTagFromBrowser", state, json.toString(), 0L, false);
    }

    public static void sendLoginRequestDialogEvent(Context context, String fromWhere) {
        GASendEvent.send(context, "LoginRequestDialog", fromWhere, "", 0L, false);
    }

    /**
     * The caller's screen name is used as the category, so each screen has its own category with
     * the same action.
     */
    public static void sendScreenshotEvent(Context context, String screenName) {
        GASendEvent.send(context, screenName, "detectScreenshot", "", 0L, false);
    }

    public static void sendMainCameraButtonPushed(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "MainCameraButtonPushed", "", 0L, false);
    }

    public static void sendTagDetailCameraButtonPushed(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "TagDetailCameraButtonPushed", "", 0L, false);
    }

    public static void sendShutterButtonPushed(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "ShutterButtonPushed", "", 0L, false);
    }

    public static void sendChosenFromPhotoLibrary(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "ChosenFromPhotoLibrary", "", 0L, false);
    }

    public static void sendPhotoPostingViewAppeared(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "PhotoPostingViewAppeared", "", 0L, false);
    }

    public static void sendMagCameraButtonPushed(Context context) {
        GASendEvent.send(context, CATEGORY_PHOTO_POSTING_FLOW, "MagCameraButtonPushed", "", 0L, false);
    }

    public static void sendPostedImageFromItem(Context context, int photoId) {
        // The category is empty and the photo id is sent as text in the action.
        GASendEvent.send(context, "", "PostedImageFromItem", Integer.toString(photoId), 0L, false);
    }

    public static void sendMoveFromMag(Context context) {
        GASendEvent.send(context, "MoveFromMag", "ToEventDetail", "", 0L, false);
    }

}
