/*
 * Checks that with the backend in maintenance, the start path ends on MaintenanceActivity showing
 * the maintenance text. The server starts once per class and is reset with a fresh process before
 * each test. The test follows each started intent itself: it launches MainActivity, then the
 * screen MainActivity forwards to, then the screen that one forwards to.
 */
package com.calnelin.roomclip.app.system.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;

/** The backend in maintenance (it answers 503): the app shows the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        ApiServer.reset();
        AppScreens.newProcess();
    }

    @Test
    public void openingTheAppDuringMaintenanceShowsTheMaintenanceScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDefault.setUserId("1", app);
        // The user id and the authorized token login are stored before any screen starts, so the
        // launches below begin as a logged-in user.
        new SharedPreferencesManager(app).setTokenLoginAuthorized(true);
        ApiServer.setMaintenance(true);

        Intent landing = AppScreens.awaitStarted(AppScreens.launch(new Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity.class.getName())));
        // The maintenance answer shows at the second hop: the screen MainActivity forwards to is
        // the one that starts MaintenanceActivity.
        Intent next = AppScreens.awaitStarted(AppScreens.launch(landing));
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());

        // The maintenance intent must be launched before its texts can be read, since the intent
        // alone shows nothing.
        String shown = AppScreens.visibleTexts(AppScreens.launch(next));
        assertTrue(shown, shown.contains(app.getString(R.string.TIMELINE_UNDER_MAINTENANCE)));
    }
}
