/*
 * Drives a full start from MainActivity to the screen it forwards to, with the installed version
 * name set below the server's required version. It then fires the process lifecycle's ON_START so
 * that AppVersionObserver checks the version. The test polls the main looper until an AlertDialog
 * belonging to that screen appears, checks that the dialog has the update title and cannot be
 * cancelled, and presses its positive button to find the store intent. The process owner and its
 * observers outlive each test, so comeToForeground strips the observers of earlier applications,
 * and goToBackground runs after each test to leave the process stopped.
 */
package com.calnelin.roomclip.app.system.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.utils.SharedPreferencesManager;
import com.calnelin.roomclip.utils.UserDefault;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.ApiServer;

/** The forced update: when the app comes to the foreground and the server requires a newer version, the screen shows the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionObserverTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        ApiServer.reset();
        // Each test gets a new application, and newProcess forgets what the previous test's
        // application left in process-wide holders.
        AppScreens.newProcess();
    }

    /**
     * The process lifecycle's ON_START, as when the app comes back to the foreground. The owner is
     * process-wide: the observers of the earlier tests' applications are taken off first.
     */
    private void comeToForeground(Application app) throws ReflectiveOperationException {
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so the cast lets the test push
        // events into it directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.Companion.get().getLifecycle();
        AppVersionObserver current = LocalServices.get(app).getAppVersionObserver();
        // observerMap is a private field of LifecycleRegistry read through reflection, so this
        // step depends on the library's internal field name.
        Field map = LifecycleRegistry.class.getDeclaredField("observerMap");
        map.setAccessible(true);
        List<LifecycleObserver> stale = new ArrayList<>();
        // Each entry's key is an observer. An inner-class instance keeps its enclosing
        // AppVersionObserver in the field named this$0, and that field is how an observer is
        // traced back to its owner.
        for (Object entry : (Iterable<?>) map.get(process)) {
            Object observer = ((Map.Entry<?, ?>) entry).getKey();
            for (Field f : observer.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                // Only observers whose enclosing AppVersionObserver is not the current
                // application's are collected, so the current one still receives ON_START.
                if (f.getName().equals("this$0") && f.get(observer) instanceof AppVersionObserver && f.get(observer) != current) stale.add((LifecycleObserver) observer);
            }
        }
        // Observers are removed after the loop rather than inside it, so the map is not changed
        // while it is being iterated.
        stale.forEach(process::removeObserver);
        // Dropping to the stopped state first makes the ON_START below a real transition. From
        // STARTED the event would change nothing and notify no observer.
        goToBackground();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /** The owner outlives the test: the next test's application must find the process in the background, as at a start. */
    @After
    public void goToBackground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.Companion.get().getLifecycle();
        // ON_STOP is sent only from STARTED or above. At CREATED or below the process is already
        // in the background, and the event is skipped.
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Test
    public void anOutdatedAppShowsTheUpdateDialogOnComingToTheForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The dialog appears only if 5.2.0 counts as older than 5.10.0, which holds when the parts
        // are compared as numbers (2 < 10) and not as strings.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.2.0";
        ApiServer.setRequiredAndroidVersion("5.10.0");
        UserDefault.setUserId("1", app);
        new SharedPreferencesManager(app).setTokenLoginAuthorized(false);
        Intent main = new Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity.class.getName());
        // MainActivity is set up and the intent it starts is read back. The target class is taken
        // from that intent rather than named, so the test follows whichever screen MainActivity
        // picks.
        Intent landingIntent = AppScreens.awaitStarted(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(landingIntent.getComponent().getClassName());
        Activity landing = Robolectric.buildActivity(type, landingIntent).setup().get();

        comeToForeground(app);
        AlertDialog dialog = null;
        // Polls up to 400 rounds with a 25 ms sleep, about 10 seconds in all, idling the main
        // looper each round so the version answer and the dialog it posts can run.
        for (int i = 0; i < 400 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                Context context = shown.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
                // Screens of earlier tests still listen for the broadcast: the dialog of this screen.
                if (context == landing && shown instanceof AlertDialog) dialog = (AlertDialog) shown;
            }
            Thread.sleep(25);
        }
        // Null here means that no dialog of this screen appeared within the polling rounds.
        assertNotNull(dialog);
        assertEquals(app.getString(com.calnelin.roomclip.R.string.VERSION_UPDATE_TITLE), shadowOf(dialog).getTitle().toString());
        // A dialog that cannot be cancelled cannot be dismissed with back or an outside touch,
        // which forces the update.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = null;
        // The loop drains every started intent and keeps the last ACTION_VIEW one, since other
        // intents may come before it in the queue.
        for (Intent next; (next = shadowOf(landing).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) store = next;
        }
        assertEquals("market://details?id=com.calnelin.roomclip", store.getDataString());
    }
}
