/*
 * Static helpers that read facts about the running app and device from the Android framework and
 * system properties, each computed fresh on every call.
 */
package com.calnelin.roomclip.infrastructure.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public abstract class DeviceUtils {

    public static String getAppVersionName(Context context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        // If the package manager cannot find this app's own package, the stack trace is printed
        // and null is returned.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * A large or extra-large screen counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        // Masking screenLayout keeps only the size bits, so the other layout flags packed into the
        // same int do not affect the comparison.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getLocale() {
        Locale loc = LocaleListCompat.getDefault().get(0);
        // Joins language and country with an underscore, e.g. ja_JP; a locale without a country
        // yields the language followed by a bare underscore.
        return loc.getLanguage() + "_" + loc.getCountry();
    }

    public static int[] getScreenSize(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        size[0] = point.x;
        size[1] = point.y;
        return size;
    }

}
