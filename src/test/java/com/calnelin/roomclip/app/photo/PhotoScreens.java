/*
 * Shared setup for the photo screen tests. login signs a seed user in against the test server and
 * records the user id as the app would, and launchUntil starts an activity and polls until a given
 * text is visible. Tests call login in their per-test setup after resetting the server, so every
 * screen they launch sees a logged-in user.
 */
package com.calnelin.roomclip.app.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.models.dtos.params.LoginHttpRequestDto;
import com.calnelin.roomclip.models.logics.async.LoginHttpAsyncTask;
import com.calnelin.roomclip.utils.UserDefault;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

/** Test helpers for the photo screens: log in as a seed user, start a screen until it shows a text. */
public final class PhotoScreens {
    private PhotoScreens() {
    }

    /** Logs in through the app's email login call and stores the user as the app does. */
    public static void login(Context context, String email, String password, int userId) throws Exception {
        AppScreens.newProcess();
        LoginHttpRequestDto dto = new LoginHttpRequestDto();
        dto.setType("email");
        dto.setEmail(email);
        dto.setHashedPassword(password);
        // Waits at most 30 seconds for the login call's result; past that, get throws and the
        // calling test's setup fails.
        new LoginHttpAsyncTask(context).executeAA(dto).get(30, TimeUnit.SECONDS);
        UserDefault.setUserId(String.valueOf(userId), context);
        // Runs the main-looper work posted during login before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the intent names and runs the main looper until its texts show want. */
    public static <T extends Activity> T launchUntil(Class<T> type, Intent intent, String want) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Polls at most 400 times, 25 ms of looper time each, so about 10 seconds. It returns the
        // activity even if want never shows, which leaves the caller's assertion to fail with the
        // visible texts.
        for (int i = 0; i < 400 && !AppScreens.visibleTexts(activity).contains(want); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            // The real sleep gives work running on other threads time to post back to the main
            // looper before the next idle.
            Thread.sleep(25);
        }
        return activity;
    }
}
