/*
 * Stores the settings of a notification A/B experiment in a private SharedPreferences file named
 * "notify_ab": time slot, minute, test-user status and notification type. Each getter first writes
 * the default when its key is absent, then reads the stored value, so after the first read the key
 * exists on disk. Setters write with commit and return its success flag. Neither getters nor
 * setters check that a value is one of the constants declared here.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class NotificationAbShearedPreferencesManager {

    // notificationの時間帯
    public static final String KEY_NOTFYING_TIME = "aR{IX@s3";
    /**
     * The same "not_notified" text is also used for the notification type, but it is stored under
     * a different key, so the two never clash.
     */
    public static final String VALUE_NOTFYING_TIME_NOT_NOTIFIED = "not_notified";
    public static final String VALUE_NOTFYING_TIME_20 = "notify_at_20";
    public static final String VALUE_NOTFYING_TIME_21 = "notify_at_21";
    public static final String VALUE_NOTFYING_TIME_22 = "notify_at_22";
    public static final String VALUE_NOTFYING_TIME_19 = "notify_at_19";
    public static final String VALUE_NOTFYING_TIME_NOT_SET = "notifying_time_not_set";

    public static final String DEFAULT_VALUE_NOTFYING_TIME = VALUE_NOTFYING_TIME_NOT_SET;

    //notificationの分
    public static final String KEY_NOTIFYING_MINUTE = "aS4:BF]sd";
    /**
     * Refers to the -1 constant declared below; because both are compile-time constants, this
     * default is -1 despite the order.
     */
    public static final int DEFAULT_VALUE_NOTIFYING_MINUTE = NotificationAbShearedPreferencesManager.VALUE_NOTIFYING_MINUTE_NOT_SET;
    public static final int VALUE_NOTIFYING_MINUTE_NOT_SET = -1;


    // 実験でテストユーザーかどうか
    public static final String KEY_TEST_STATUS = "i5faSdl9F";
    public static final String VALUE_TEST_STATUS_TESTED = "test_user";
    public static final String VALUE_TEST_STATUS_NOT_TESTED = "not_test_user";
    public static final String VALUE_TEST_STATUS_NOT_SET = "not_set";

    public static final String DEFAULT_VALUE_TEST_STATUS = VALUE_TEST_STATUS_NOT_SET;

    public static final String KEY_NOTFICATION_TYPE = "Wr5kgChA";
    public static final String VALUE_NOTFICATION_TYPE_NOT_NOTIFIED = "not_notified";
    public static final String VALUE_NOTFICATION_TYPE_BIG_PICTURE = "big_picture";
    public static final String VALUE_NOTFICATION_TYPE_SIMPLE = "simple";

    public static final String VALUE_NOTFICATION_TYPE_NOT_SET = "notification_type_not_set";
    public static final String DEFAULT_VALUE_NOTFICATION_TYPE = VALUE_NOTFICATION_TYPE_NOT_SET;


    /**
     * Opened once in the constructor and shared by every getter and setter.
     */
    private final SharedPreferences pref;

    public NotificationAbShearedPreferencesManager(Context context) {
        pref = context.getSharedPreferences(
                "notify_ab",
                Context.MODE_PRIVATE
        );
    }

    @NonNull
    public String getNotifyTime() {
        // commit writes synchronously, so the default is stored before the read below. If the
        // commit fails, getString still falls back to the same default.
        if (!pref.contains(KEY_NOTFYING_TIME)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_NOTFYING_TIME, DEFAULT_VALUE_NOTFYING_TIME);
            editor.commit();
        }

        return pref.getString(KEY_NOTFYING_TIME, DEFAULT_VALUE_NOTFYING_TIME);
    }

    /**
     * Any string is accepted and stored as is; returns false when the write did not reach storage.
     */
    public boolean setNotifyTime(@NonNull String time) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_NOTFYING_TIME, time);
        return editor.commit();
    }


    public @NonNull String getTestStatus() {
        // Same write-default-then-read pattern as getNotifyTime, with "not_set" as the default
        // status.
        if (!pref.contains(KEY_TEST_STATUS)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_TEST_STATUS, DEFAULT_VALUE_TEST_STATUS);
            editor.commit();
        }

        return pref.getString(KEY_TEST_STATUS, DEFAULT_VALUE_TEST_STATUS);
    }

    public boolean setTestStatus(@NonNull String status) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_TEST_STATUS, status);
        return editor.commit();
    }

    public @NonNull String getNotificationType() {
        // Same pattern again, with "notification_type_not_set" as the default.
        if (!pref.contains(KEY_NOTFICATION_TYPE)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_NOTFICATION_TYPE, DEFAULT_VALUE_NOTFICATION_TYPE);
            editor.commit();
        }

        return pref.getString(KEY_NOTFICATION_TYPE, DEFAULT_VALUE_NOTFICATION_TYPE);
    }

    public boolean setNotificationType(@NonNull String status) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_NOTFICATION_TYPE, status);
        return editor.commit();
    }

    /**
     * -1 marks an unset minute; callers can test for VALUE_NOTIFYING_MINUTE_NOT_SET instead of a
     * missing key.
     */
    public int getNotifyingMinute() {
        if (!pref.contains(KEY_NOTIFYING_MINUTE)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(KEY_NOTIFYING_MINUTE, DEFAULT_VALUE_NOTIFYING_MINUTE);
            editor.commit();
        }

        return pref.getInt(KEY_NOTIFYING_MINUTE, DEFAULT_VALUE_NOTIFYING_MINUTE);
    }

    /**
     * Any int is stored, including values outside 0–59.
     */
    public boolean setNotifyingMinute(int minute) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_NOTIFYING_MINUTE, minute);
        return editor.commit();
    }

}
