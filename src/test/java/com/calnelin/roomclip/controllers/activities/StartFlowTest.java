/*
 * Checks the start of the app from MainActivity with a stored user, against a reset ApiServer and
 * fresh process state before each test. storeUser writes the user id and the token-login flag.
 * launchMain starts MainActivity with an explicit component, and AppScreens.awaitStarted returns
 * the activity started next. The tests cover three paths. An accepted token login leads to
 * LandingActivity on its home tab, and a refused one relaunches MainActivity as a forced logout
 * with the user cleared. A VIEW link is passed on through LandingActivity to its screen.
 */
package com.calnelin.roomclip.controllers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

/**
 * The start: launcher intent to MainActivity, the one-time token login, LandingActivity and the
 * deep links it hands on (without a user, WelcomeFlowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        ApiServer.reset();
        AppScreens.newProcess();
    }

    private static Activity launchMain(Intent intent) throws Exception {
        // The component is set on the caller's intent itself, so launcher and VIEW intents both
        // reach MainActivity.
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return AppScreens.launch(intent);
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static void storeUser(String id, boolean tokenLoginDone) {
        UserDefault.setUserId(id, RuntimeEnvironment.getApplication());
        // Every test here passes false, so each launch goes through the token login.
        new SharedPreferencesManager(RuntimeEnvironment.getApplication()).setTokenLoginAuthorized(tokenLoginDone);
    }

    @Test
    public void acceptedTokenLoginReachesTheHomeTabOfLanding() throws Exception {
        storeUser("1", false);
        Intent next = AppScreens.awaitStarted(launchMain(launcherIntent()));
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // The flag now reads true, which shows the accepted login stored it.
        assertTrue(new SharedPreferencesManager(RuntimeEnvironment.getApplication()).isTokenLoginAuthorized());

        Activity landing = AppScreens.launch(next);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.home_view).getVisibility());
        // The home view is shown and the news view is gone, which is how the home tab is told
        // apart.
        assertEquals(View.GONE, landing.findViewById(R.id.news_view).getVisibility());
    }

    @Test
    public void refusedTokenLoginRelaunchesMainAsForcedLogout() throws Exception {
        // The server knows no user 99, so it refuses the token.
        storeUser("99", false);
        Intent next = AppScreens.awaitStarted(launchMain(launcherIntent()));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_forced_logout", false));
        // The forced logout also clears the stored user id, so it reads back as null.
        assertNull(UserDefault.getUserIdStr(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void deepLinkReachesItsScreen() throws Exception {
        storeUser("1", false);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://roomclip.jp/mag/archives/5"));
        // There are two hops: MainActivity starts LandingActivity, and LandingActivity, once
        // launched, starts the screen the link names.
        Intent landing = AppScreens.awaitStarted(launchMain(view));
        Intent next = AppScreens.awaitStarted(AppScreens.launch(landing));

        assertNotNull(next);
        assertEquals(MagActivity.class.getName(), next.getComponent().getClassName());
        // The link travels on as a non-empty url extra.
        assertFalse(next.getStringExtra("url").isEmpty());
    }
}
