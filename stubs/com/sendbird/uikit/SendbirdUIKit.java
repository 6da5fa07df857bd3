// Stand-in for com.sendbird.uikit.SendbirdUIKit of the Sendbird UIKit, which no registry serves.
// It keeps the settings it is given; init reports a failure, as no chat server can be reached.
// setBackgroundColor stands for the UIKit setting that the app passes its background colour to
// (the SDK's own name for it is not known here).
package com.sendbird.uikit;

import android.content.Context;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;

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

    public static void setDefaultThemeMode(ThemeMode mode) {
        defaultThemeMode = mode;
    }

    public static ThemeMode getDefaultThemeMode() {
        return defaultThemeMode;
    }

    public static void setBackgroundColor(BackgroundColor color) {
        backgroundColor = color;
    }

    public static void init(SendbirdUIKitAdapter uikitAdapter, Context context) {
        adapter = uikitAdapter;
        uikitAdapter.getInitResultHandler().onInitFailed(
                new SendbirdException("Sendbird is not available: " + uikitAdapter.getAppId()));
    }

    public static SendbirdUIKitAdapter getAdapter() {
        return adapter;
    }
}
