/*
 * Logs app-review prompt analytics and records the user's review status. Both send methods log an
 * event through the application's custom event logger, using a map that tags the dialog name and
 * whether the prompt came from a photo or from launch. updateReviewStatus stores the status's
 * value in user action preferences.
 */
package com.calnelin.roomclip.app.social.internal.home.common;

import android.app.Activity;
import android.content.Context;

import com.calnelin.roomclip.app.system.external.UserActionPreferences;
import com.calnelin.roomclip.controllers.activities.RcApplication;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class ReviewDialogsKt {
    private static final Map<String, String> createLogData(String dialogName, boolean viaPhoto) {
        // For example, dialog "x" with viaPhoto false gives {dialog_name=x, via=launch}.
        return MapsKt.mapOf(TuplesKt.to("dialog_name", dialogName), TuplesKt.to("via", viaPhoto ? "photo" : "launch"));
    }

    static final void sendActionEvent(Activity activity, String dialogName, boolean viaPhoto) {
        RcApplication.Companion.get(activity).getLocalServices().getCustomEventLogger().log("AppReviewAction", createLogData(dialogName, viaPhoto));
    }

    static final void sendShowEvent(Activity activity, String dialogName, boolean viaPhoto) {
        RcApplication.Companion.get(activity).getLocalServices().getCustomEventLogger().log("ShowAppPrompt", createLogData(dialogName, viaPhoto));
    }

    static final void updateReviewStatus(Context context, ReviewDialogs.ReviewStatus reviewStatus) {
        new UserActionPreferences(context).set(UserActionPreferences.Key.APP_REVIEW_STATUS, reviewStatus.getValue());
    }
}
