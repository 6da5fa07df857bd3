/*
 * Runs the app once from MainActivity and prints the chain of screens it reaches, then the texts
 * of the last one. The intent is built from system properties. AppScreens.launch and awaitStarted
 * then follow each started activity for up to five hops, before settle and visibleTexts dump the
 * final screen. There are no assertions, so it fails only if a step throws.
 */
package com.calnelin.roomclip.controllers.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

/**
 * Starts the app the way a phone does and prints what the screen shows: the backend stand-in
 * runs, RcApplication is created, MainActivity gets the launcher intent (or, with -Dstart.link,
 * a VIEW intent for that link) and each activity it starts is followed. -Dstart.user=ID starts as
 * that stored user, who still goes through the one-time token login.
 * Not a test of the suite (its name does not match Surefire's patterns): run it with
 * mvn test -Dtest=StartApp [-Dstart.link=URL] [-Dstart.user=ID]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void start() throws Exception {
        String link = System.getProperty("start.link", "");
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            UserDefault.setUserId(user, RuntimeEnvironment.getApplication());
            // Storing the flag as false is what sends the stored user through the token login on
            // this start.
            new SharedPreferencesManager(RuntimeEnvironment.getApplication()).setTokenLoginAuthorized(false);
        }
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The explicit component is required by AppScreens.launch, which loads the activity class
        // from it.
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());

        Activity activity = AppScreens.launch(intent);
        System.out.println("> " + activity.getClass().getSimpleName());
        // Five hops bound a chain of activities that keep starting one another; the loop also ends
        // when an activity starts nothing within awaitStarted's 10 s.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = AppScreens.awaitStarted(activity);
            // A request to the system (such as the notification permission) is no screen of the app.
            while (next != null && next.getComponent() == null) {
                System.out.println("  (asks the system: " + next.getAction() + ")");
                next = AppScreens.awaitStarted(activity);
            }
            if (next == null) break;
            activity = AppScreens.launch(next);
            System.out.println("> " + activity.getClass().getSimpleName());
        }
        // Three seconds of settling let the last screen's loads finish before its texts are read.
        AppScreens.settle(3000);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        System.out.print(AppScreens.visibleTexts(activity));
    }
}
