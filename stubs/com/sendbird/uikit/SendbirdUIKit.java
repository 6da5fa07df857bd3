// Stand-in for com.sendbird.uikit.SendbirdUIKit of the Sendbird UIKit, which no registry serves.
// It keeps the settings it is given; init succeeds when the adapter gives an app id, and a channel
// screen connects as the adapter's user when that user has an id and a session token.
// setBackgroundColor stands for the UIKit setting that the app passes its background colour to
// (the SDK's own name for it is not known here).
package com.sendbird.uikit;

import android.content.Context;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

public class SendbirdUIKit {
    public enum ThemeMode { Light, Dark }

    /** A colour given to the UIKit, as an ARGB value. */
    public static class BackgroundColor {
        private final int argb;

        public BackgroundColor(int argb) {
            this.argb = argb;
        }

        public int getArgb() {
            return argb;
        }
    }

    private static ThemeMode defaultThemeMode = ThemeMode.Light;
    private static BackgroundColor backgroundColor;
    private static SendbirdUIKitAdapter adapter;
    private static boolean initialized;

    public static void setDefaultThemeMode(ThemeMode mode) {
        defaultThemeMode = mode;
    }

    public static ThemeMode getDefaultThemeMode() {
        return defaultThemeMode;
    }

    public static void setBackgroundColor(BackgroundColor color) {
        backgroundColor = color;
    }

    public static BackgroundColor getBackgroundColor() {
        return backgroundColor;
    }

    public static void init(SendbirdUIKitAdapter uikitAdapter, Context context) {
        adapter = uikitAdapter;
        String appId = uikitAdapter.getAppId();
        initialized = appId != null && !appId.isEmpty();
        if (initialized) {
            // The handler runs before init returns here, while the UIKit reports the result later,
            // when its own initialisation ends.
            uikitAdapter.getInitResultHandler().onInitSucceed();
        } else {
            uikitAdapter.getInitResultHandler().onInitFailed(new SendbirdException("No app id"));
        }
    }

    /** The user a channel screen connects as: the adapter's user, as it is now. */
    public static UserInfo connect() throws SendbirdException {
        if (!initialized) {
            throw new SendbirdException("SendbirdUIKit is not initialised");
        }
        UserInfo user = adapter.getUserInfo();
        String token = adapter.getAccessToken();
        if (user.getUserId() == null || user.getUserId().isEmpty() || token == null || token.isEmpty()) {
            throw new SendbirdException("No user or session token to connect with");
        }
        return user;
    }

    public static SendbirdUIKitAdapter getAdapter() {
        return adapter;
    }
}
