/*
 * Static shortcuts that read and write the current user's id, name, image URL and provisional flag
 * through a new SharedPreferencesManager on each call, mapping stored placeholder values to null.
 * The single eagerly created instance keeps a guest flag in memory only, so it is false again
 * after every process restart.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.text.TextUtils;

public class UserDefault {

    private static UserDefault instance = new UserDefault();

    private UserDefault() {}

    public static UserDefault getInstance() {
        return instance;
    }

    public static String getUserId(Context context) {
        return new SharedPreferencesManager(context).getUserId();
    }

    public static Integer getUserIdNum(Context context) {
        String strId = getUserIdStr(context);
        // Integer.valueOf throws NumberFormatException if the stored id is not a decimal int.
        return strId != null ? Integer.valueOf(strId) : null;
    }

    public static String getUserIdStr(Context context) {
        String userId = getUserId(context);
        // "0" is the id SharedPreferencesManager seeds, so a never-saved id also yields null.
        return userId == null || userId.equals("") || userId.equals("0") ? null : userId;
    }

    public static String getUserImageUrl(Context context) {
        String userImage = new SharedPreferencesManager(context).getUserImageUrl();
        // "unknown" is the image URL SharedPreferencesManager seeds, so a never-saved URL yields
        // null.
        return TextUtils.isEmpty(userImage) || userImage.equals("unknown") ? null : userImage;
    }

    public static String getUserName(Context context) {
        return new SharedPreferencesManager(context).getUserName();
    }

    public static boolean isProvisionalUser(Context context) {
        return new SharedPreferencesManager(context).isProvisionalUser();
    }

    public static boolean setProvisionalUserFlag(boolean shouldShowBalloon, Context context) {
        return new SharedPreferencesManager(context).setProvisionalUserFlag(shouldShowBalloon);
    }

    public static boolean setUserId(String str, Context context) {
        return new SharedPreferencesManager(context).setUserId(str);
    }

    public static boolean setUserImageUrl(Context context, String str) {
        return new SharedPreferencesManager(context).setUserImageUrl(str);
    }

    public static boolean setUserName(String str, Context context) {
        return new SharedPreferencesManager(context).setUserName(str);
    }

    private String _UserId = "";
    private boolean _IsGuestUser = false;

    public boolean isGuestUser() {
        return _IsGuestUser;
    }

    public void setIsGuestUser(boolean isGuestUser) {
        _IsGuestUser = isGuestUser;
    }

}
