/*
 * Preference checks for home top video autoplay. shouldAutoplay combines the stored autoplay
 * setting with the active network type. countUpAutoplayCount tallies autoplays and turns the
 * guidance off after enough of them. isHomeTabOpen is true when the last stored home tab is index
 * 0.
 */
package com.calnelin.roomclip.app.social.internal.home.home;

import android.content.Context;

import com.calnelin.roomclip.app.system.external.UserActionPreferences;
import com.calnelin.roomclip.app.user.external.VideoAutoplayState;
import com.calnelin.roomclip.common.misc.RcPreferences;
import com.calnelin.roomclip.infrastructure.android.NetworkState;
import com.calnelin.roomclip.infrastructure.android.NetworkStatus;
import com.calnelin.roomclip.utils.SharedPreferencesManager;

public abstract class TopVideoViewModelKt {
    static final void countUpAutoplayCount(Context context) {
        RcPreferences prefs = new UserActionPreferences(context);
        int autoplayCount = prefs.get(UserActionPreferences.Key.VIDEO_HOME_TOP_AUTOPLAY_COUNT, 0);
        autoplayCount++;
        prefs.set(UserActionPreferences.Key.VIDEO_HOME_TOP_AUTOPLAY_COUNT, autoplayCount);

        // Counts 1 to 5 leave the guidance alone. A count of 6 sets it to false, and every later
        // call sets it to false again.
        if (autoplayCount > 5) {
            prefs.set(UserActionPreferences.Key.VIDEO_HOME_TOP_SHOULD_SHOW_GUIDANCE, false);
        }
    }

    static final boolean isHomeTabOpen(Context context) {
        SharedPreferencesManager prefs = new SharedPreferencesManager(context);
        return prefs.getHomeLastTab() == 0;
    }

    static final boolean shouldAutoplay(Context context) {
        boolean should = false;
        RcPreferences prefs = new UserActionPreferences(context);
        // 設定内容
        int autoPlayStatus = prefs.get(UserActionPreferences.Key.VIDEO_AUTOPLAY_STATUS, VideoAutoplayState.ALWAYS.getId());
        // Wifi接続状態か
        boolean isWifiConnecting = NetworkStatus.INSTANCE.activeNetworkType(context) == NetworkState.WIFI ? true : false;

        // With nothing stored the setting reads as ALWAYS, so autoplay is on. WIFI_ONLY also needs
        // a Wi-Fi network, and any other setting yields false.
        if(autoPlayStatus == VideoAutoplayState.ALWAYS.getId() || (isWifiConnecting && autoPlayStatus == VideoAutoplayState.WIFI_ONLY.getId())) {
            should = true;
        }
        return should;
    }
}
