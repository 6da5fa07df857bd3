/*
 * Builds ApiToken values for the app's API calls. Each factory method joins its ids or strings
 * into one raw string in a fixed order, with no separator unless one is written in, and pairs it
 * with a KeyType: Post for most, Delete for removals, and PushOpen for one case. The methods share
 * no state. The private values and appendValues helpers turn lists into comma-joined text for the
 * methods that take lists. The add/delete pairs (mute, like, want, follow, favorite tag, disable)
 * build the same raw string for both members and differ only in KeyType.
 */
package com.calnelin.roomclip.utils;

import com.calnelin.roomclip.common.api.ApiToken;
import com.calnelin.roomclip.generated.api.CommentId;
import com.calnelin.roomclip.generated.api.FolderId;
import com.calnelin.roomclip.generated.api.PhotoId;
import com.calnelin.roomclip.generated.api.TagId;
import com.calnelin.roomclip.generated.api.UserId;
import com.calnelin.roomclip.infrastructure.misc.PassCrypt;

import java.util.List;
import java.util.Locale;

public class ApiTokenUtils {

    /**
     * Appended after the user id in createTokenLoginToken before hashing, so the hash input is
     * never the bare id.
     */
    private static final String LOGIN_CLASSIFICATION_TOKEN_KEY = "LOGIN_TOKEN_KEY_PLACEHOLDER";

    public static ApiToken createAccessTimeToken(int userId) {
        // The raw value is the user id in decimal, so 42 gives "42". Several other methods below
        // build exactly the same string.
        String rawValue = String.valueOf(userId);
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createClipFolderNameEditPutToken(UserId userId, FolderId folderId) {
        // The user id's text comes first and the folder id is appended by string concatenation
        // after it.
        String rawValue = userId.getValue().toString() + folderId.getValue();
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createCommentDeleteToken(CommentId commentId, UserId userId) {
        // The comment id comes before the user id, so ids 5 and 12 give "512".
        String rawValue = String.valueOf(commentId.convertToIntegerValue()) + userId.convertToIntegerValue();
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createCommentPostToken(UserId userId, PhotoId photoId, String text) {
        String hashedText = PassCrypt.encodePassdigest(text);
        // Locale.US keeps the %d digits as ASCII whatever the device's default locale is. The
        // comment text enters only through PassCrypt.encodePassdigest, never as is.
        String rawValue = String.format(Locale.US, "%d%d%s", userId.convertToIntegerValue(), photoId.convertToIntegerValue(), hashedText);
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createDeactivationsToken(Integer userId, String deactivationPlace) {
        // A null userId is rendered as "null" by string concatenation rather than throwing.
        String rawValue = userId + deactivationPlace;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createDeleteClipFolderDeleteToken(UserId userId, FolderId folderId) {
        String rawValue = userId.getValue().toString() + folderId.getValue();
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createDisableDeleteToken(UserId token, UserId targetUserID, Integer deactivationsID) {
        // The order is the target user, then the acting user, then the deactivation id. A null
        // deactivationsID throws NullPointerException from toString().
        String rawValue = targetUserID.getValue().toString() + token.getValue().toString() + deactivationsID.toString();
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createDisablePostToken(UserId token, UserId targetUserID, Integer deactivationsID) {
        String rawValue = targetUserID.getValue().toString() + token.getValue().toString() + deactivationsID.toString();
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createFavoriteTagAddToken(TagId tagId, UserId userId) {
        String rawValue = userId.getValue().toString() + tagId.getValue();
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createFavoriteTagRemoveToken(TagId tagId, UserId userId) {
        String rawValue = userId.getValue().toString() + tagId.getValue();
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createMuteAddToken(UserId myId, UserId blockedUserId) {
        String rawValue = myId.getValue().toString() + blockedUserId.getValue().toString();
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createMuteDeleteToken(UserId myId, UserId blockedUserId) {
        String rawValue = myId.getValue().toString() + blockedUserId.getValue().toString();
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createMyRoomCoveredPhotoPutToken(int userId, int placeId, int photoId) {
        // Because the first operand is a String, the ints after it are appended as text, not
        // added: 3, 10, 250 give "310250".
        String rawValue = String.valueOf(userId) + placeId + photoId;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createNewClipFolderPostToken(UserId userId) {
        return new ApiToken(ApiToken.KeyType.Post, userId.getValue().toString());
    }

    public static ApiToken createPhotoDeleteHash(int userId, int photoId) {
        String rawValue = String.valueOf(userId) + String.valueOf(photoId);
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createPhotoViewCountLog(String path, List<String> request) {
        // A path of "p" with ["1","2"] gives "p_1,2". An empty list gives "p_".
        return new ApiToken(ApiToken.KeyType.Post, path + "_" + values(request, ","));
    }

    public static ApiToken createPostItemTaggingButtonToken(String contentId, String name, String userToken) {
        return new ApiToken(ApiToken.KeyType.Post, contentId + name + userToken);
    }

    public static ApiToken createPostLogNewsClickToken(String name, String image_url) {
        // A null name is treated as empty, so the value then starts with "_". A null image_url
        // would appear as the text "null".
        if (name == null) {
            name = "";
        }
        return new ApiToken(ApiToken.KeyType.Post, name + "_" + image_url);
    }

    public static ApiToken createPushOpenToken(int userId, int photoId, int commentId) {
        // The photo id goes first, then the user and the comment, unlike the parameter order. This
        // is the only method using KeyType.PushOpen.
        String rawValue = String.valueOf(photoId) + String.valueOf(userId) + String.valueOf(commentId);
        return new ApiToken(ApiToken.KeyType.PushOpen, rawValue);
    }

    public static ApiToken createPutPhotoLocationMarkerButtonToken(String contentId) {
        // A null contentId yields just "_".
        if (contentId == null) {
            contentId = "";
        }
        return new ApiToken(ApiToken.KeyType.Post, contentId + "_");
    }

    public static ApiToken createTagAddToken(int userId) {
        return new ApiToken(ApiToken.KeyType.Post, String.valueOf(userId));
    }

    public static String createTokenLoginToken(int userId) {
        String rawValue = String.valueOf(userId) + LOGIN_CLASSIFICATION_TOKEN_KEY;

        // Returns the PassCrypt.sha1Hash string itself rather than an ApiToken. For user 42 the
        // input is "42" followed by the key constant.
        return PassCrypt.sha1Hash(rawValue);
    }

    public static ApiToken createUserDeviceInfoPostToken(int userId) {
        String rawValue = String.valueOf(userId);
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createUserProfilePutToken(int userId) {
        String rawValue = String.valueOf(userId);
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createDumpToken(int userId) {
        return new ApiToken(ApiToken.KeyType.Post, String.valueOf(userId));
    }

    public static ApiToken createFollowAddToken(int followeeId, int followerId) {
        // The follower id comes first even though followeeId is the first parameter, so followee 7
        // and follower 12 give "127".
        String rawValue = String.valueOf(followerId) + followeeId;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createFollowDeleteToken(int followeeId, int followerId) {
        String rawValue = String.valueOf(followerId) + followeeId;
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createItemAddToken(int itemId, int userId) {
        // As with the like, report and want methods, the user id leads whatever the parameter
        // order.
        String rawValue = String.valueOf(userId) + itemId;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createLikeAddToken(int photoId, int userId) {
        String rawValue = String.valueOf(userId) + photoId;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createLikeDeleteToken(int photoId, int userId) {
        String rawValue = String.valueOf(userId) + photoId;
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    public static ApiToken createPhotoListViewCountLog(String userId, List<String> photoIds) {
        // The user id and the comma-joined photo ids are separated by "_".
        return new ApiToken(ApiToken.KeyType.Post, userId + "_" + values(photoIds, ","));
    }

    public static ApiToken createPhotoReportToken(int photoId, int userId) {
        String rawValue = String.valueOf(userId) + photoId;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createPostTokenWithTags(int userId, int photoId, List<Integer> tagIds, List<Integer> referencePhotoIds) {
        // The two joined lists follow the ids with no separator: user 1, photo 2, tags [3,4] and
        // refs [5] give "123,45". Empty lists add nothing.
        String rawValue = String.valueOf(userId) + photoId + values(tagIds, ",") + values(referencePhotoIds, ",");
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createPostUploadTimeLog(String photoId, String userId) {
        return new ApiToken(ApiToken.KeyType.Post, photoId + "_" + userId);
    }

    public static ApiToken createPromoteUserToDefinitiveRegistration(String userId) {
        return new ApiToken(ApiToken.KeyType.Post, userId);
    }

    public static ApiToken createPushSettingPutToken(int userId) {
        return new ApiToken(ApiToken.KeyType.Post, String.valueOf(userId));
    }

    public static ApiToken createPutSnsIdToken(int userId) {
        return new ApiToken(ApiToken.KeyType.Post, String.valueOf(userId));
    }

    public static ApiToken createTagDetailActionToken(String userId, String tagId, Integer contentId) {
        // A null contentId is rendered as "null" by concatenation.
        return new ApiToken(ApiToken.KeyType.Post, userId + tagId + contentId);
    }

    public static ApiToken createUserThumbDeleteToken(int userId) {
        return new ApiToken(ApiToken.KeyType.Delete, String.valueOf(userId));
    }

    public static ApiToken createUserThumbUploadToken(int userId) {
        return new ApiToken(ApiToken.KeyType.Post, String.valueOf(userId));
    }

    public static ApiToken createWantAddPostToken(int userId, int itemId) {
        String rawValue = String.valueOf(userId) + itemId;
        return new ApiToken(ApiToken.KeyType.Post, rawValue);
    }

    public static ApiToken createWantDeleteToken(int userId, int itemId) {
        String rawValue = String.valueOf(userId) + itemId;
        return new ApiToken(ApiToken.KeyType.Delete, rawValue);
    }

    /**
     * Returns "" for an empty list, so callers simply append nothing.
     */
    private static String values(List<?> objList, String glue) {
        StringBuilder result = new StringBuilder();
        appendValues(result, objList, glue);

        return result.toString();
    }

    /**
     * Throws NullPointerException on a null list or a null element, through the for-each or
     * o.toString().
     */
    private static void appendValues(StringBuilder result, List<?> objList, String glue) {
        int i = 0;
        for (Object o : objList) {
            result.append(o.toString());
            // The glue goes after every element except the last. For [1,2,3], i advances 0, 1, 2,
            // and at 2 the loop breaks, giving "1,2,3".
            if (i != (objList.size() - 1)) {
                result.append(glue);
                i++;
            } else {
                break;
            }
        }
    }
}
