/*
 * Static senders for the app's in-process events. Each method builds an Intent whose action string
 * and extra keys match what a receiver reads, then posts it through LocalBroadcastManager, so
 * delivery stays inside the app. Action names and keys are plain literals repeated in the receiver
 * classes, so a sender and its receiver must change together; for example, "mute_state_changed"
 * pairs with "mutee_id" and "has_muted" in MuteStateChangedBroadcastReceiver. Three senders take
 * the intent, or the whole send, from the receiver class itself: comments changed, attached items
 * updated and question sent. No state is kept between calls.
 */
package com.calnelin.roomclip.utils.receivers.utils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.generated.api.FolderId;
import com.calnelin.roomclip.generated.api.ItemId;
import com.calnelin.roomclip.generated.api.ItemReviewId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.models.entities.ClipFolderEntity;
import com.calnelin.roomclip.utils.receivers.AttachedItemsUpdatedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.CommentsChangedBroadcastReceiver;
import com.calnelin.roomclip.utils.receivers.QuestionSendCompletedBroadcastReceiver;

public class BroadCastUtils {

    /**
     * Accepts a raw int, wraps it in PhotoId and then takes the same path as the overload below.
     */
    @Deprecated
    public static void sendCommentChangedBroadcast(int photoId, Context context) {
        sendCommentChangedBroadcast(new PhotoId(photoId), context);
    }

    public static void sendCommentChangedBroadcast(PhotoId photoId, Context context) {
        // The action and extras are chosen by CommentsChangedBroadcastReceiver, not here.
        CommentsChangedBroadcastReceiver.sendBroadcast(context, photoId);
    }

    public static void sendAttachedItemsUpdatedBroadcast(Context context, AttachedItemsUpdatedBroadcastReceiver.EventInfo info) {
        // The receiver's companion builds the intent from info, so that action and its keys live
        // with the receiver.
        Intent intent = AttachedItemsUpdatedBroadcastReceiver.Companion.intent(info);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends the action OnOutOfMemoryErrorCausedReceiver listens for, without extras, since that
     * receiver ignores the intent's content.
     */
    public static void sendCauseOutOfMemoryErrorBroadcasr(Context context) {
        String actionName = "caused_out_of_memory_error";
        Intent intent = new Intent(actionName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Carries no extras, so a receiver can learn only that the event happened.
     */
    public static void sendDefinitiveSignUpCompleted(Context context) {
        String actionName = "definitive_sign_up_completed";
        Intent intent = new Intent(actionName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * These keys and types must match what DisableCommentStateChangedBroadcastReceiver reads; if
     * they drift, it silently falls back to -1 and false.
     */
    public static void sendDisableCommentStateChanged(Context context, int photoId, boolean disableComment) {
        String actionName = "disable_comment_state_changed";
        Intent intent = new Intent(actionName);
        intent.putExtra("disabled_id", photoId);
        intent.putExtra("is_disabled", disableComment);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Any receiver of "follow_toggled" must read "is_following" as a boolean and "user_id" as an
     * int, or it gets that getter's default.
     */
    public static void sendFollowToggledBroadcast(int userId, boolean isFollow, Context context) {
        String actionName = "follow_toggled";
        Intent intent = new Intent(actionName);
        intent.putExtra("is_following", isFollow);
        intent.putExtra("user_id", userId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Puts "item_id" as a plain int, while sendWantChangedBroadcast stores the same key as an
     * ItemId.
     */
    public static void sendItemAllUntaggedBroadcast(int itemId, Context context){
        String actionName = "item_all_untagged";
        Intent intent = new Intent(actionName);
        intent.putExtra("item_id", itemId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Pairs with ChangedItemLocationMarkerVisibilityBroadcastReceiver, which treats a missing
     * "show_marker" as true.
     */
    public static void sendItemLocationMarkerVisibilityChanged(Context context, boolean showMarker) {
        String actionName = "changed_item_location_marker_visibility";
        Intent intent = new Intent(actionName);
        intent.putExtra("show_marker", showMarker);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The keys must stay "photo_id", "is_clipped" and "clip_folder_entity" for
     * ToggleClippedBroodcastReceiver.
     */
    public static void sendClipToggledBroadCast(int photoId, boolean isClipped, ClipFolderEntity clipFolderEntity, Context context) {
        // The clip_folder_entity extra goes through one of putExtra's typed overloads, so
        // ClipFolderEntity must be Parcelable or Serializable for this to compile.
        Intent intent = new Intent("toggle_clipped");
        intent.putExtra("photo_id", photoId);
        intent.putExtra("is_clipped", isClipped);
        intent.putExtra("clip_folder_entity", clipFolderEntity);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Shares the "photo_id" int key with the clip, delete and score events, so all of them read it
     * the same way.
     */
    public static void sendLikeToggledBroadCast(int photoId, boolean isLike, Context context) {
            String actionName = "toggle_liked";
            Intent intent = new Intent(actionName);
            intent.putExtra("is_liked", isLike);
            intent.putExtra("photo_id", photoId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Must stay in step with MuteStateChangedBroadcastReceiver, which defaults these extras to -1
     * and false when they are missing.
     */
    public static void sendMuteStateChangedBroadcast(Context context, int muteeId, boolean hasMuted){
            String actionName = "mute_state_changed";
            Intent intent = new Intent(actionName);
            intent.putExtra("mutee_id", muteeId);
            intent.putExtra("has_muted", hasMuted);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends a count, not an id, under "news_count".
     */
    public static void sendNewsScoreChangedBroadcast(int newsCount, Context context){
        String actionName = "news_score_changed";
        Intent intent = new Intent(actionName);
        intent.putExtra("news_count", newsCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendPhotoDeletedBroadcast(int photoId, Context context) {
            String actionName = "photo_deleted";
            Intent intent = new Intent(actionName);
            intent.putExtra("photo_id", photoId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * PhotoId and FolderId go in as typed objects, so a receiver has to read them back with the
     * getter for their type; getIntExtra would return its default.
     */
    public static void sendPhotoSaveBroadCast(PhotoId photoId, boolean isSave, FolderId folderId, Context context){
            String actionName = "save_photo";
            Intent intent = new Intent(actionName);
            intent.putExtra("is_saved", isSave);
            intent.putExtra("photo_id", photoId);
            intent.putExtra("folder_id", folderId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * No extras are needed, because PlacePhotoCoveredChangeBroadcastReceiver reads nothing from
     * the intent.
     */
    public static void sendPlacePhotoCoveredChangedBroadcast(Context context){
        String actionName = "place_photo_covered_change";
        Intent intent = new Intent(actionName);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Delegates to the receiver's companion, which decides the action and how photoId is stored.
     */
    public static void sendQuestionSendCompleted(Context context, PhotoId photoId) {
        QuestionSendCompletedBroadcastReceiver.Companion.sendBroadcast(context, photoId);
    }

    /**
     * ItemReviewId is stored as a typed object, not an int, under "review_id".
     */
    public static void sendReviewHelpfulChanged(Context context, ItemReviewId itemReviewId, boolean isHelpful) {
        String actionName = "change_helpful";
        Intent intent = new Intent(actionName);
        intent.putExtra("review_id", itemReviewId);
        intent.putExtra("helpful", isHelpful);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Any receiver of "toggle_tag_fav" must read "tag_id" as an int and "is_favorite_on" as a
     * boolean; reading either with another type returns that getter's default.
     */
    public static void sendTagFavToggledBroadcast(int tagId, boolean isOn, Context context){
            String actionName = "toggle_tag_fav";
            Intent intent = new Intent(actionName);
            intent.putExtra("tag_id", tagId);
            intent.putExtra("is_favorite_on", isOn);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * userName may be null, and UserNameChangedBroadcastReceiver passes whatever arrives, null
     * included, to its listener.
     */
    public static void sendUserNameChangedBroadcast(String userName, Context context) {
            String actionName = "user_name_changed";
            Intent intent = new Intent(actionName);
            intent.putExtra("user_name", userName);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sends two independent flags and attaches no photo or user id.
     */
    public static void sendUserPhotoChangedBroadcast(Context context, boolean isDelete, boolean isSuccessful) {
            String actionName = "user_photo_changed";
            Intent intent = new Intent(actionName);
            intent.putExtra("is_delete", isDelete);
            intent.putExtra("is_successful", isSuccessful);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Here "item_id" holds an ItemId object, while sendItemAllUntaggedBroadcast uses the same key
     * for an int, so receivers of the two actions need different getters.
     */
    public static void sendWantChangedBroadcast(ItemId itemId, boolean isWannaHave, Context context) {
            String actionName = "want_changed";
            Intent intent = new Intent(actionName);
            intent.putExtra("item_id", itemId);
            intent.putExtra("is_wanted", isWannaHave);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
