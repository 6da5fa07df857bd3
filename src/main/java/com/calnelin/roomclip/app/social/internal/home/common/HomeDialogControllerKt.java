/*
 * Static helpers over two preference stores. afterRegistration reads a one-shot timeline guidance
 * flag and clears it. getLaunchCount and incrementLaunchCount read and bump the app launch
 * counter, which reads as 0 when nothing is stored.
 */
package com.calnelin.roomclip.app.social.internal.home.common;

import android.app.Activity;

import com.calnelin.roomclip.app.system.external.UserActionPreferences;
import com.calnelin.roomclip.common.misc.RcPreferences;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

public abstract class HomeDialogControllerKt {
    /**
     * Reads the flag before clearing it, so the true value is returned to the caller even though
     * the stored flag becomes false.
     */
    static final boolean afterRegistration(Activity activity) {
        SharedPreferencesManager sharedPreferenceManager = new SharedPreferencesManager(activity);
        boolean flag = sharedPreferenceManager.getTimelineGuidanceFlag();
        if (flag) sharedPreferenceManager.setTimelineGuidanceFlag(false); // 1回出したら戻す
        return flag;
    }

    static final int getLaunchCount(Activity activity) {
        return new UserActionPreferences(activity).get(UserActionPreferences.Key.APP_LAUNCH_COUNT, 0);
    }

    static final void incrementLaunchCount(Activity activity) {
        RcPreferences prefs = new UserActionPreferences(activity);
        int launchCount = prefs.get(UserActionPreferences.Key.APP_LAUNCH_COUNT, 0);
        // With no count stored, the first call reads 0 and writes 1.
        prefs.set(UserActionPreferences.Key.APP_LAUNCH_COUNT, launchCount + 1);
    }
}
