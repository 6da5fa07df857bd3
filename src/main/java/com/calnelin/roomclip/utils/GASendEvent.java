/*
 * Sends Google Analytics event and screen-view hits through the Tracker held by RcApplication.
 * Every method casts the application context to RcApplication, so they only work when the app's
 * Application is that class. run puts the label in the event label, while send puts its label in
 * custom dimension 4. Setting notifyTimeFlg adds the notify time and notification type from
 * NotificationAbShearedPreferencesManager as dimensions 1 and 2.
 */
package com.calnelin.roomclip.utils;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calnelin.roomclip.controllers.activities.RcApplication;

public class GASendEvent {
    private static final String TAG = "GASendEvent";

    /**
     * Shorthand that forwards with value 0 and without the notification dimensions.
     */
    public static void run(Context ctx, String category, String action, String label) {
        GASendEvent.run(ctx, category, action, label, Long.valueOf(0), false);
    }

    /**
     *
     * @param category      カテゴリ名
     * @param action        アクション名
     * @param label         ラベル名
     * @param value         値
     * @param notifyTimeFlg 通知設定のカスタムディメンションを付与する場合はtrue
     */
    public static void run(Context ctx, String category, String action, String label, Long value, boolean notifyTimeFlg) {
        // A ClassCastException results if the application context is not an RcApplication.
        RcApplication app = (RcApplication) ctx.getApplicationContext();
        Tracker res = app.getTracker();

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category).
                setAction(action).
                setLabel(label).
                setValue(value);

        // When the flag is set, the notify time goes to dimension 1 and the notification type to
        // dimension 2, both read fresh from preferences on every call.
        if (notifyTimeFlg) {
            NotificationAbShearedPreferencesManager manager = new NotificationAbShearedPreferencesManager(ctx);
            String notificationType = manager.getNotificationType();
            String notifyTime = manager.getNotifyTime();

            builder.setCustomDimension(1, notifyTime);
            builder.setCustomDimension(2, notificationType);
        }

        res.send(builder.build());
    }

    /**
     *
     * @param category      カテゴリ名
     * @param action        アクション名
     * @param optLabel      ラベル名(任意)
     * @param value         値
     * @param notifyTimeFlg 通知設定のカスタムディメンションを付与する場合はtrue
     */
    public static void send(Context ctx, String category, String action, String optLabel, long value, boolean notifyTimeFlg) {
        // Unlike run, no event label is set; optLabel is sent only as custom dimension 4, and
        // value is a primitive long, so it cannot be null.
        RcApplication app = (RcApplication) ctx.getApplicationContext();
        Tracker res = app.getTracker();

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category).
                setAction(action).
                setValue(value);

        if (notifyTimeFlg) {
            NotificationAbShearedPreferencesManager manager = new NotificationAbShearedPreferencesManager(ctx);
            String notificationType = manager.getNotificationType();
            String notifyTime = manager.getNotifyTime();

            builder.setCustomDimension(1, notifyTime);
            builder.setCustomDimension(2, notificationType);
        }

        // Dimension 4 is set after the notification dimensions, on every send call.
        builder.setCustomDimension(4, optLabel);
        res.send(builder.build());
    }


    /**
     * Package-private: it sends category, action and label with no value and no custom dimensions.
     */
    @Deprecated
    static void sendPhotoReactionsEvent(Context ctx, String category, String action, String label) {
        RcApplication app = (RcApplication) ctx.getApplicationContext();
        Tracker res = app.getTracker();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category).
                setAction(action).
                setLabel(label);

        res.send(builder.build());
    }

    public static void sendScreenView(String screenName, Context ctx) {
        RcApplication app = (RcApplication) ctx.getApplicationContext();
        Tracker tracker = app.getTracker();
        // The screen name is set on the shared tracker, so it also stays attached to hits sent
        // after this one.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
