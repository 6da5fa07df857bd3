/*
 * Sets up a WebView to show the app's site: fit-to-width layout, JavaScript, a tagged user agent
 * and mixed-content handling.
 */
package com.calnelin.roomclip.common.design;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;

public class RcWebViewSettings {

    public static void initForRcSite(WebSettings webSettings) {
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        initCommon(webSettings);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void initCommon(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        // Appends to the current string, so each call adds the suffix again.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " RoomClip");
        // setMixedContentMode exists only from Lollipop on. Older versions keep the system
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
