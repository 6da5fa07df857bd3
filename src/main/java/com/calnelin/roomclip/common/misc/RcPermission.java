/*
 * Maps each runtime permission the app needs to an Android permission string chosen once by SDK
 * level, with null meaning the device needs no runtime grant for it. Callers check with isGranted
 * and ask with request, which also records that a request was made. openAppSetting sends the user
 * to the app's system details screen; the static versions forward to the shared Companion
 * instance.
 */
package com.calnelin.roomclip.common.misc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public enum RcPermission {
    CAMERA(Manifest.permission.CAMERA),
    /**
     * SDK_INT above 32 means API 33 or later, where image access uses READ_MEDIA_IMAGES instead of
     * READ_EXTERNAL_STORAGE.
     */
    STORAGE(Build.VERSION.SDK_INT > 32
            ? Manifest.permission.READ_MEDIA_IMAGES
            : Manifest.permission.READ_EXTERNAL_STORAGE),
    /**
     * Below API 33 there is no runtime notification permission, so text stays null: isGranted
     * returns true and request sends nothing.
     */
    NOTIFICATION(Build.VERSION.SDK_INT > 32
            ? Manifest.permission.POST_NOTIFICATIONS
            : null);

    private final String text;

    /**
     * Kept in memory on the enum constant, so it is shared by every caller in the process and
     * resets when the process restarts.
     */
    private boolean wasRequested;

    public boolean getWasRequested() {
        return wasRequested;
    }

    RcPermission(String text) {
        this.text = text;
    }

    public boolean isGranted(@NonNull Context context) {
        // A null text means nothing to grant, so it counts as granted.
        if (text == null) return true;

        return ContextCompat.checkSelfPermission(context, text) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(@NonNull Activity activity, int requestCode) {
        // Set before the null check, so a request on a device with nothing to grant still reads as
        // requested.
        this.wasRequested = true;
        if (this.text == null) return;

        // The user's answer reaches the activity's onRequestPermissionsResult under the given
        // requestCode.
        ActivityCompat.requestPermissions(activity,
                new String[] {text}, requestCode);
    }

    static public final class Companion {

        private Companion() {}

        /**
         * Uses startActivityForResult so the activity gets onActivityResult with requestCode when
         * the user comes back from settings.
         */
        public void openAppSetting(@NonNull Activity activity, int requestCode) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * Context variant for callers that need no result back.
         */
        public void openAppSetting(@NonNull Context context) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    /**
     * The field shares the nested class's name, so the static methods below call this instance.
     */
    static public final Companion Companion = new Companion();

    public static void openAppSetting(@NonNull Activity activity, int requestCode) {
        Companion.openAppSetting(activity, requestCode);
    }

    public static void openAppSetting(@NonNull Context context) {
        Companion.openAppSetting(context);
    }
}
