/*
 * Follows a push message from delivery to the opened content against the local ApiServer. The
 * message goes straight to RcFcmService. The test then reads the posted notification's text and
 * the intent behind its tap. openAndFollow plays each hop: it builds the named activity from an
 * intent, runs the looper until that activity starts an explicit intent, and returns it.
 * MainActivity leads to LandingActivity, which opens the photo detail.
 */
package com.calnelin.roomclip.app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calnelin.roomclip.app.notification.internal.RcFcmService;
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailPagerActivity;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.controllers.activities.LandingActivity;
import com.calnelin.roomclip.controllers.activities.MainActivity;
import com.calnelin.roomclip.utils.UserDefault;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;

/** A push message: RcFcmService posts the notification, its tap opens MainActivity, Landing opens the content. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void setUp() throws Exception {
        ApiServer.reset();
        AppScreens.newProcess();
    }

    /**
     * Creates and resumes the activity of the intent, then runs the looper until it starts the next
     * screen of the app (passing over system requests such as the notification permission).
     */
    private static Intent openAndFollow(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component, so any explicit intent
        // can be followed.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Up to 400 rounds of idling plus a 25 ms real sleep (about 10 s). Intents without a
        // component are dropped. It returns null on timeout.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void followingPostMessageOpensThePhotoItNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stores user id 1 before the message arrives, so the whole flow runs with that user set.
        UserDefault.setUserId("1", app);
        Bundle message = new Bundle();
        // The gcm.notification keys carry the notification's title and body. The other keys are
        // the app's own data.
        message.putString("gcm.notification.title", "RoomClip");
        message.putString("gcm.notification.body", "Aiko posted a photo.");
        message.putString("t", "36");
        message.putString("s", "5");
        message.putString("c", "23");
        // onMessageReceived is called directly, as if FCM had delivered the message.
        Robolectric.setupService(RcFcmService.class).onMessageReceived(new RemoteMessage(message));

        // The first notification the manager holds is taken as the one just posted.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Aiko posted a photo.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending intent's saved intent is what a tap would start.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());

        Intent landing = openAndFollow(tapped);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        Intent opened = openAndFollow(landing);
        assertNotNull(opened);
        assertEquals(PhotoDetailPagerActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail; "c" in the message became photo id 23.
        assertEquals(23, opened.getIntExtra("photo_id", 0));
    }
}
