/*
 * Wraps two Android SharedPreferences files behind typed getters and setters for the user's
 * identity, guidance and onboarding flags, search state, Twitter credentials and a tag search
 * history. Many getters first check whether their key exists and, if it does not, store the class
 * default before reading, so the key is present from then on; others only read with a fallback and
 * write nothing. Writes go through commit, which blocks and returns whether the save succeeded, or
 * apply, which updates memory at once and saves in the background. The tag search history is kept
 * as one JSON array string, newest query first, capped at 300 entries.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Manager class to handle our SharedPreferences
 */
public class SharedPreferencesManager {
    private static final String TAG = SharedPreferencesManager.class.getSimpleName();

    /**
     * Defaults that the read-or-seed getters store when a key is absent; UserDefault treats the
     * stored "0" id and the "unknown" image URL as no value and returns null for them.
     */
    public static final String DEFAULT_VALUE_USER_ID = "0";
    public static final String DEFAULT_VALUE_USER_NAME = "";
    public static final String DEFAULT_VALUE_USER_IMAGE_URL = "unknown";
    public static final int DEFAULT_VALUE_ROOM_NO = -1;
    public static final boolean DEFAULT_VALUE_TIMELINE_GUIDANCE_FLAG = false;
    public static final boolean DEFAULT_VALUE_TO_SHOW_ITEM_GUIDANCE = true;
    public static final boolean DEFAULT_VALUE_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG = true;
    public static final boolean DEFAULT_VALUE_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG = true;
    public static final boolean DEFAULT_VALUE_TOKEN_LOGIN_AUTHORIZED_OFF = false;
    public static final boolean DEFAULT_VALUE_ALREADY_REVERT_COOKIES_FLAG = false;
    /**
     * Boxed Integer, unboxed automatically when passed to putInt and getInt.
     */
    private static final Integer DEFAULT_VALUE_HOME_LAST_TAB = 0;
    private static final boolean DEFAULT_VALUE_SEARCH_SESSION = false;
    private static final boolean DEFAULT_VALUE_NEWS_FILTERING_GUIDE = true;
    private static final boolean DEFAULT_KEY_REVIEW_FLAG = true;
    private static final boolean DEFAULT_VALUE_ONBOARDING_BALLOON_RECOMMENDED_PHOTO = false;
    private static final boolean DEFAULT_VALUE_ONBOARDING_BALLOON_KEYWORD = false;
    private static final boolean DEFAULT_ITEM_ADD_LOCATION_SHOW_GUIDANCE = true;
    private static final boolean DEFAULT_VALUE_PROVISIONAL_USER = false;

    /**
     * Private keys, each used with the "main" file.
     */
    private static final String
            KEY_HOME_LAST_TAB = "home_tab",
            KEY_ONBOARDING_BALLOON_RECOMMENDED_PHOTO = "balloon_1",
            KEY_ONBOARDING_BALLOON_KEYWORD = "balloon_2",
            KEY_START_SEARCH_SESSION = "search_sess",
            KEY_NEWS_FILTERING_GUIDE = "news_filtering_guide",
            KEY_SHOW_REVIEW_FLAG = "ReviewFlag",
            KEY_ITEM_ADD_LOCATION_SHOW_GUIDANCE = "item_add_location_show_guidance",
            KEY_PROVISIONAL_USER = "provisional_user",
            KEY_SEND_CAMERA_INFO_FLAG = "send_camera_info",
            KEY_ABTESTING_ACTIVE = "abtesting_active";

    /**
     * Within this class KEY_USER_IMAGE_URL is stored in the account file and every other key here
     * in "main"; changing any of these strings leaves data saved under the old string unread.
     */
    public static final String
            KEY_TAG_SEARCH_HISTORY = "aldfjphg198f",
            KEY_TOKEN_LOGIN_AUTHORIZED = "cqqeouh174a",
            KEY_SHOW_FOLDER_PATH_GUIDANCE_FLAG = "guidance_folder_path",
            KEY_USER_ID = "uid",
            KEY_USER_NAME = "uname",
            KEY_USER_IMAGE_URL = "zXcelLur",
            KEY_ROOM_NO = "ldxLHiagx13asoomNo",
            KEY_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG = "di]a5k@sw_s",
            KEY_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG = "a01D?as*h5E",
            KEY_IS_TO_SHOW_ITEM_GUIDANCE = "2-dsa",
            KEY_TIMELINE_GUIDANCE_FLAG = "Ef2[y4A",
            KEY_ALREADY_REVERT_COOKIES_FLAG = "alrerevefica",
            KEY_LAST_APP_TERMINATED_TIME = "yuewwqqq",
            KEY_TWITTER_ACCESS_TOKEN = "twitter_access_token",
            KEY_TWITTER_TOKEN_SECRET = "twitter_token_secret",
            KEY_TWITTER_USER_ID = "twitter_user_id";

    /**
     * The "main" preferences file, holding every key this class uses except the user image URL.
     */
    private SharedPreferences pref;
    /**
     * The file named "twitter_access_token"; in this class it holds only the user image URL, while
     * the three Twitter keys are stored in pref.
     */
    private SharedPreferences accountPreference;

    /**
     * Constructor
     *
     * @param context used to get SharedPreferences
     */
    public SharedPreferencesManager(Context context) {
        // MODE_PRIVATE keeps both files readable only by this app.
        pref = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        accountPreference = context.getSharedPreferences("twitter_access_token", Context.MODE_PRIVATE);
    }

    /**
     * タグ検索履歴をSharedPreferencesから読み込むための低レベルな部品
     */
    private JSONArray _readTagSearchHistory() throws JSONException {
        // Returns null for a missing key so the caller can tell absent from empty; a stored value
        // that is not JSON array text makes the JSONArray constructor throw JSONException, which
        // readTagSearchHistory() catches.
        if (!pref.contains(KEY_TAG_SEARCH_HISTORY)) {
            return null;
        } else {
            String historyStr = pref.getString(KEY_TAG_SEARCH_HISTORY, null);
            JSONArray historyJson = new JSONArray(historyStr);
            return historyJson;
        }
    }

    /**
     * List<String>型をJSONArray型へ変換するための低レベルな部品
     */
    private JSONArray list2JSONArray(List<String> list) {
        // Copies in list order, so index 0, the newest query, stays first in the stored text.
        JSONArray jsonArray = new JSONArray();
        for (String s : list) {
            jsonArray.put(s);
        }
        return jsonArray;
    }


    public void deleteTagSearchHistory() {
        SharedPreferences.Editor editor = pref.edit();
        // Stores an empty string instead of removing the key, so contains() stays true; since that
        // text is not a JSON array, readTagSearchHistory() returns an empty list and the next
        // writeTagSearchHistory() builds on that empty list.
        editor.putString(KEY_TAG_SEARCH_HISTORY, "");
        editor.apply();
    }

    public void endSearchSession() {
        SharedPreferences.Editor editor = pref.edit();
        // hasStartedSearch reads this flag; startSearchSession sets it back to true.
        editor.putBoolean(KEY_START_SEARCH_SESSION, false);
        editor.apply();
    }

    public void finishNewsFilteringGuide() {
        SharedPreferences.Editor editor = pref.edit();
        // After this, shouldStartNewsFilteringGuide returns false until the key is changed again.
        editor.putBoolean(KEY_NEWS_FILTERING_GUIDE, false);
        editor.apply();
    }

    public boolean getAlreadyRevertCookieFlag() {
        // Read-or-seed: the default is stored only on the first read; commit writes before
        // returning, so the key is already saved when getBoolean runs below.
        if (!pref.contains(KEY_ALREADY_REVERT_COOKIES_FLAG)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_ALREADY_REVERT_COOKIES_FLAG, DEFAULT_VALUE_ALREADY_REVERT_COOKIES_FLAG);
            editor.commit();
        }
        return pref.getBoolean(KEY_ALREADY_REVERT_COOKIES_FLAG, DEFAULT_VALUE_ALREADY_REVERT_COOKIES_FLAG);
    }

    /**
     * @return 保存された最後のHOMEタブ、未保存ならクラス定義のDEFAULT_VALUE_HOME_LAST_TAB
     */
    public int getHomeLastTab() {
        if (!pref.contains(KEY_HOME_LAST_TAB)) {
            SharedPreferences.Editor editor = pref.edit();
            // apply puts the value into the in-memory map at once, so the getInt right after
            // already sees it even though the disk write is still pending.
            editor.putInt(KEY_HOME_LAST_TAB, DEFAULT_VALUE_HOME_LAST_TAB);
            editor.apply();
        }
        return pref.getInt(KEY_HOME_LAST_TAB, DEFAULT_VALUE_HOME_LAST_TAB);
    }

    public Boolean getOldShowReviewFlag() {
        // Does not seed the key; with nothing saved it returns true, boxed as a Boolean.
        return pref.getBoolean(KEY_SHOW_REVIEW_FLAG, true);
    }

    public int getRoomNo() {
        // Until setRoomNo stores a room, this seeds and returns -1.
        if (!pref.contains(KEY_ROOM_NO)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(KEY_ROOM_NO, DEFAULT_VALUE_ROOM_NO);
            editor.commit();
        }
        return pref.getInt(KEY_ROOM_NO, DEFAULT_VALUE_ROOM_NO);
    }

    public boolean getShouldShowItemAddLocationGuidance() {
        // Defaults to true, so the guidance shows until
        // setShouldShowItemAddLocationGuidance(false) is saved.
        if (!pref.contains(KEY_ITEM_ADD_LOCATION_SHOW_GUIDANCE)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_ITEM_ADD_LOCATION_SHOW_GUIDANCE, DEFAULT_ITEM_ADD_LOCATION_SHOW_GUIDANCE);
            editor.apply();
        }
        return pref.getBoolean(KEY_ITEM_ADD_LOCATION_SHOW_GUIDANCE, DEFAULT_ITEM_ADD_LOCATION_SHOW_GUIDANCE);
    }

    public boolean getShowDisableCommentGuidanceFlag() {
        if (!pref.contains(KEY_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG, DEFAULT_VALUE_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG);
            editor.commit();
        }
        return pref.getBoolean(KEY_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG, DEFAULT_VALUE_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG);
    }

    /**
     * @return フォルダの位置を伝えるためのガイダンスの進捗状態
     */
    public int getShowFolderPathGuidanceState() {
        // Does not seed the key; an unsaved state reads as 0, and setShowFolderPathGuidanceState
        // may store any int.
        return pref.getInt(KEY_SHOW_FOLDER_PATH_GUIDANCE_FLAG, 0);
    }

    public boolean getShowPlaceTagCameraGuidanceFlag() {
        if (!pref.contains(KEY_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG, DEFAULT_VALUE_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG);
            editor.commit();
        }
        return pref.getBoolean(KEY_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG, DEFAULT_VALUE_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG);
    }

    public boolean getTimelineGuidanceFlag() {
        if (!pref.contains(KEY_TIMELINE_GUIDANCE_FLAG)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_TIMELINE_GUIDANCE_FLAG, DEFAULT_VALUE_TIMELINE_GUIDANCE_FLAG);
            editor.commit();
        }
        return pref.getBoolean(KEY_TIMELINE_GUIDANCE_FLAG, DEFAULT_VALUE_TIMELINE_GUIDANCE_FLAG);
    }

    public String getUserId() {
        // A fresh install seeds and returns "0", which UserDefault.getUserIdStr maps to null.
        if (!pref.contains(KEY_USER_ID)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_USER_ID, DEFAULT_VALUE_USER_ID);
            editor.commit();
        }
        return pref.getString(KEY_USER_ID, DEFAULT_VALUE_USER_ID);
    }

    public String getUserImageUrl() {
        // Reads the account file, not pref; the seeded "unknown" is mapped to null by
        // UserDefault.getUserImageUrl.
        if (!accountPreference.contains(KEY_USER_IMAGE_URL)) {
            SharedPreferences.Editor editor = accountPreference.edit();
            editor.putString(KEY_USER_IMAGE_URL, DEFAULT_VALUE_USER_IMAGE_URL);
            editor.commit();
        }
        return accountPreference.getString(KEY_USER_IMAGE_URL, DEFAULT_VALUE_USER_IMAGE_URL);
    }

    public String getUserName() {
        // Seeds an empty name, so callers get "" rather than null when no name is saved.
        if (!pref.contains(KEY_USER_NAME)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_USER_NAME, DEFAULT_VALUE_USER_NAME);
            editor.commit();
        }
        return pref.getString(KEY_USER_NAME, DEFAULT_VALUE_USER_NAME);
    }

    public boolean hasStartedSearch() {
        // False until startSearchSession runs; endSearchSession turns it off again.
        if (!pref.contains(KEY_START_SEARCH_SESSION)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_START_SEARCH_SESSION, DEFAULT_VALUE_SEARCH_SESSION);
            editor.apply();
        }
        return pref.getBoolean(KEY_START_SEARCH_SESSION, DEFAULT_VALUE_SEARCH_SESSION);
    }

    public boolean isProvisionalUser() {
        if (!pref.contains(KEY_PROVISIONAL_USER)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_PROVISIONAL_USER, DEFAULT_VALUE_PROVISIONAL_USER);
            editor.commit();
        }
        return pref.getBoolean(KEY_PROVISIONAL_USER, DEFAULT_VALUE_PROVISIONAL_USER);
    }

    public boolean isToShowItemGuidance() {
        // Defaults to true, so the item guidance shows until setToShowItemGuidance(false) is
        // saved.
        if (!pref.contains(KEY_IS_TO_SHOW_ITEM_GUIDANCE)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_IS_TO_SHOW_ITEM_GUIDANCE, DEFAULT_VALUE_TO_SHOW_ITEM_GUIDANCE);
            editor.commit();
        }
        return pref.getBoolean(KEY_IS_TO_SHOW_ITEM_GUIDANCE, DEFAULT_VALUE_TO_SHOW_ITEM_GUIDANCE);
    }

    public boolean isTokenLoginAuthorized() {
        // False until setTokenLoginAuthorized(true) is saved.
        if (!pref.contains(KEY_TOKEN_LOGIN_AUTHORIZED)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_TOKEN_LOGIN_AUTHORIZED, DEFAULT_VALUE_TOKEN_LOGIN_AUTHORIZED_OFF);
            editor.commit();
        }
        return pref.getBoolean(KEY_TOKEN_LOGIN_AUTHORIZED, DEFAULT_VALUE_TOKEN_LOGIN_AUTHORIZED_OFF);
    }

    /**
     * タグ検索履歴をSharedPreferencesから読み込む
     *
     * @param num 要素を抜き出す数
     */
    public List<String> readTagSearchHistory(int num) {
        List<String> historyList = new ArrayList<>();
        List<String> resultList = readTagSearchHistory();
        // Copies the whole history when it is empty, when num is negative or when num reaches its
        // size; otherwise only the first num entries, newest first. With five saved queries, num 3
        // returns the first three, num 5 or -1 returns all five, and num 0 returns an empty list.
        if (resultList.size() == 0 || num <= -1 || resultList.size() <= num) {
            historyList.addAll(resultList);
        } else {
            for (int i = 0; i < num; i++) {
                // Indexes run in order from 0, so add(i, ...) appends at the end of the new list.
                historyList.add(i, resultList.get(i));
            }
        }
        return historyList;
    }

    /**
     * True until the camera info has been reported once.
     */
    public boolean getSendCameraInfoFlag() {
        // Does not seed the key; reads true until setSendCameraInfoFlag stores another value.
        return pref.getBoolean(KEY_SEND_CAMERA_INFO_FLAG, true);
    }

    public boolean setSendCameraInfoFlag(boolean boo) {
        // Returns commit's result: true when the value was written to storage.
        return pref.edit().putBoolean(KEY_SEND_CAMERA_INFO_FLAG, boo).commit();
    }

    /** The ids of the A/B tests active at the last start (AbTesting.onStart). */
    public Set<String> getAbtestingActive() {
        // A new empty set comes back when nothing is saved; a saved set may be the preferences'
        // own instance, so copy it before changing it.
        return pref.getStringSet(KEY_ABTESTING_ACTIVE, new HashSet<>());
    }

    public void setAbtestingActive(Set<String> active) {
        // Replaces the whole saved set; apply saves it in the background and reports no result.
        pref.edit().putStringSet(KEY_ABTESTING_ACTIVE, active).apply();
    }

    public boolean setAlreadyRevertCookieFlag(boolean boo) {
        return pref.edit().putBoolean(KEY_ALREADY_REVERT_COOKIES_FLAG, boo).commit();
    }

    /**
     * HOMEタブの最後にタップしたタブをSharedPreferencesに保存する
     *
     * @param lastTab HOMEタブの最後にタップしたタブ
     */
    public void setHomeLastTab(int lastTab) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_HOME_LAST_TAB, lastTab);
        // apply returns nothing, so unlike the boolean setters that use commit this caller cannot
        // learn whether the save succeeded.
        editor.apply();
    }

    public boolean setLastAppTerminatedTime(long time) {
        return pref.edit().putLong(KEY_LAST_APP_TERMINATED_TIME, time).commit();
    }

    public boolean setProvisionalUserFlag(boolean shouldShow) {
        // isProvisionalUser reads this key back; commit's result tells whether the write
        // succeeded.
        return pref.edit().putBoolean(KEY_PROVISIONAL_USER, shouldShow).commit();
    }

    public void setRecommendedPhotoBalloonFlag(boolean shouldShow) {
        SharedPreferences.Editor editor = pref.edit();
        // shouldShowRecommendedPhotoBalloon reads this flag, which reads false until set.
        editor.putBoolean(KEY_ONBOARDING_BALLOON_RECOMMENDED_PHOTO, shouldShow);
        editor.apply();
    }

    public boolean setRoomNo(int roomNo) {
        return pref.edit().putInt(KEY_ROOM_NO, roomNo).commit();
    }

    public void setSearchKeywordBalloonFlag(boolean shouldShow) {
        SharedPreferences.Editor editor = pref.edit();
        // shouldShowSearchKeywordBalloon reads this flag, which reads false until set.
        editor.putBoolean(KEY_ONBOARDING_BALLOON_KEYWORD, shouldShow);
        editor.apply();
    }

    public void setShouldShowItemAddLocationGuidance(boolean shouldShowGuidance) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_ITEM_ADD_LOCATION_SHOW_GUIDANCE, shouldShowGuidance);
        editor.apply();
    }

    public boolean setShowDisableCommentGuidanceFlag(boolean boo) {
        return pref.edit().putBoolean(KEY_SHOW_DISABLE_COMMENT_GUIDANCE_FLAG, boo).commit();
    }

    /**
     * フォルダガイダンスの進捗を保存する
     *
     * @param state フォルダガイダンスの状態
     */
    public void setShowFolderPathGuidanceState(int state) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_SHOW_FOLDER_PATH_GUIDANCE_FLAG, state);
        editor.apply();
    }

    public boolean setShowPlaceTagCameraGuidanceFlag(boolean boo) {
        return pref.edit().putBoolean(KEY_SHOW_PLACE_TAG_CAMERA_GUIDANCE_FLAG, boo).commit();
    }

    public boolean setTimelineGuidanceFlag(boolean boo) {
        return pref.edit().putBoolean(KEY_TIMELINE_GUIDANCE_FLAG, boo).commit();
    }

    public boolean setToShowItemGuidance(boolean boo) {
        return pref.edit().putBoolean(KEY_IS_TO_SHOW_ITEM_GUIDANCE, boo).commit();
    }

    public boolean setTokenLoginAuthorized(boolean boo) {
        return pref.edit().putBoolean(KEY_TOKEN_LOGIN_AUTHORIZED, boo).commit();
    }

    public boolean setUserId(String userId) {
        // getUserId returns whatever is stored here; storing "0" or "" makes
        // UserDefault.getUserIdStr report no user.
        return pref.edit().putString(KEY_USER_ID, userId).commit();
    }

    /** The saved Twitter access token; "" when none is saved. */
    public String getTwitterAccessToken() {
        // Read from pref, not from the file whose name matches this key.
        return pref.getString(KEY_TWITTER_ACCESS_TOKEN, "");
    }

    public void setTwitterAccessToken(String token) {
        // commit blocks until the write finishes, but its result is dropped because the method
        // returns void.
        pref.edit().putString(KEY_TWITTER_ACCESS_TOKEN, token).commit();
    }

    public void deleteTwitterAccessToken() {
        // Removing the key makes getTwitterAccessToken fall back to "".
        pref.edit().remove(KEY_TWITTER_ACCESS_TOKEN).commit();
    }

    /** The saved Twitter token secret; "" when none is saved. */
    public String getTwitterTokenSecret() {
        // Does not seed the key; the "" fallback comes back until setTwitterTokenSecret stores a
        // value.
        return pref.getString(KEY_TWITTER_TOKEN_SECRET, "");
    }

    public void setTwitterTokenSecret(String secret) {
        pref.edit().putString(KEY_TWITTER_TOKEN_SECRET, secret).commit();
    }

    public void deleteTwitterTokenSecret() {
        // Removing the key makes getTwitterTokenSecret fall back to "".
        pref.edit().remove(KEY_TWITTER_TOKEN_SECRET).commit();
    }

    /** The saved Twitter user id; -1 when none is saved. */
    public long getTwitterUserId() {
        // -1 is only the read fallback; nothing seeds it, and a stored -1 reads the same as none.
        return pref.getLong(KEY_TWITTER_USER_ID, -1L);
    }

    public void setTwitterUserId(long userId) {
        pref.edit().putLong(KEY_TWITTER_USER_ID, userId).commit();
    }

    public void deleteTwitterUserId() {
        // Removing the key makes getTwitterUserId fall back to -1.
        pref.edit().remove(KEY_TWITTER_USER_ID).commit();
    }

    public boolean setUserImageUrl(String userImageUrl) {
        // Writes to the account file, the same file getUserImageUrl reads.
        return accountPreference.edit().putString(KEY_USER_IMAGE_URL, userImageUrl).commit();
    }

    public boolean setUserName(String userName) {
        return pref.edit().putString(KEY_USER_NAME, userName).commit();
    }

    public boolean shouldShowRecommendedPhotoBalloon() {
        if (!pref.contains(KEY_ONBOARDING_BALLOON_RECOMMENDED_PHOTO)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_ONBOARDING_BALLOON_RECOMMENDED_PHOTO, DEFAULT_VALUE_ONBOARDING_BALLOON_RECOMMENDED_PHOTO);
            editor.apply();
        }
        return pref.getBoolean(KEY_ONBOARDING_BALLOON_RECOMMENDED_PHOTO, DEFAULT_VALUE_ONBOARDING_BALLOON_RECOMMENDED_PHOTO);
    }

    public boolean shouldShowSearchKeywordBalloon() {
        if (!pref.contains(KEY_ONBOARDING_BALLOON_KEYWORD)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_ONBOARDING_BALLOON_KEYWORD, DEFAULT_VALUE_ONBOARDING_BALLOON_KEYWORD);
            editor.apply();
        }
        return pref.getBoolean(KEY_ONBOARDING_BALLOON_KEYWORD, DEFAULT_VALUE_ONBOARDING_BALLOON_KEYWORD);
    }

    public boolean shouldStartNewsFilteringGuide() {
        // True until finishNewsFilteringGuide stores false.
        if (!pref.contains(KEY_NEWS_FILTERING_GUIDE)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(KEY_NEWS_FILTERING_GUIDE, DEFAULT_VALUE_NEWS_FILTERING_GUIDE);
            editor.apply();
        }
        return pref.getBoolean(KEY_NEWS_FILTERING_GUIDE, DEFAULT_VALUE_NEWS_FILTERING_GUIDE);
    }

    public void startSearchSession() {
        SharedPreferences.Editor editor = pref.edit();
        // hasStartedSearch returns true after this until endSearchSession runs.
        editor.putBoolean(KEY_START_SEARCH_SESSION, true);
        editor.apply();
    }

    /**
     * タグ検索履歴をSharedPreferencesに書き込む
     *
     * @param query タグ検索エリア入力文
     */
    public void writeTagSearchHistory(final String query) {
        // readTagSearchHistory() builds a new ArrayList, so the removal and insertion below change
        // only this copy until it is written back.
        List<String> historyList, resultList = new ArrayList<>();
        // With the key absent the history starts empty; after deleteTagSearchHistory the key
        // exists, and the read also yields an empty list.
        if (!pref.contains(KEY_TAG_SEARCH_HISTORY)) {
            historyList = new ArrayList<>();
        } else {
            historyList = readTagSearchHistory();
        }
        // Drops the first earlier copy of the query so it moves to the front instead of appearing
        // twice: for [a, b, c] and query b the list becomes [a, c], then [b, a, c].
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).equals(query)) {
                historyList.remove(i);
                break;
            }
        }
        // Trimming before the insert keeps at most 300 entries: 300 stored become 299, then 300
        // again with the new query at index 0; a repeated query has already shrunk the list, so
        // nothing is trimmed.
        if (historyList.size() >= 300) {
            historyList.remove(historyList.size() - 1);  // 末尾の要素を削除
        }
        historyList.add(0, query);  // 先頭に追加
        resultList.addAll(historyList);

        // SharedPreferencesへ書き込み
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_TAG_SEARCH_HISTORY, list2JSONArray(resultList).toString());  // JsonArrayに変換 -> 文字列に変換
        // commit finishes the write before returning, so the saved history is on disk when the
        // method ends.
        editor.commit();
    }

    /**
     * タグ検索履歴をSharedPreferencesから読み込む
     */
    public List<String> readTagSearchHistory() {
        // Never returns null: a missing key or an unparseable value both give an empty list.
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = _readTagSearchHistory();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    // optString turns each element into text without throwing.
                    list.add(array.optString(i));
                }
            }
        } catch (JSONException e) {
            // do nothing
        }
        return list;
    }
}
