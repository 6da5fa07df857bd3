/*
 * Ends the session by wiping every cookie held in memory and in the database.
 */
package com.calnelin.roomclip.common.api;

import android.content.Context;

public abstract class HttpUtils {

    public static void clearSession(Context context) {
        CookieStoreManager.getInstance(context).clearAllCookies();
    }
}
