/*
 * Opens RcWebViewActivity on the help page with the intent its open action builds, then triggers
 * the toolbar's share item. It inspects the chooser intent that the item starts: the chooser's
 * title, and the wrapped ACTION_SEND whose text is the page URL plus the campaign query. It then
 * plays the chooser's part by sending the result IntentSender an intent that names a picked
 * component, idles the main looper, and checks that the broadcast to ShareBroadcastReceiver
 * carries the same URL and component.
 */
package com.calnelin.roomclip.app.system.external;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.controllers.activities.AppScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ApiServer;

/** A page's share button sends the chooser; the chooser reports the picked target to ShareBroadcastReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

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
    public void theShareButtonSendsThePageAndThePickedTargetReachesTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The help page, as the settings screen opens it.
        String help = RcURI.INSTANCE.helpPage().toString();
        // The site's own pages go out with the app's campaign tags.
        String shared = help + "&utm_campaign=app_sns_share&utm_medium=social";
        // The cast holds because open returns a SimpleOpenAction for this page, and intent(app)
        // builds the intent without starting it.
        Intent open = ((OpenAction.SimpleOpenAction) RcWebViewActivity.Companion.open(RcURI.INSTANCE.helpPage())).intent(app);
        RcWebViewActivity page = Robolectric.buildActivity(RcWebViewActivity.class, open).setup().get();
        ((Toolbar) page.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.menu_share, 0);

        // The first intent started after setup must be the chooser.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.SHARE_CHOOSER_TITLE), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

        ComponentName picked = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // The chooser reports the picked target through this IntentSender. Sending it with a
        // fill-in intent merges EXTRA_CHOSEN_COMPONENT into the intent that is delivered.
        IntentSender report = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        report.sendIntent(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, picked), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Index 0 requires the report to be the first broadcast that this fresh application sent.
        Intent received = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ShareBroadcastReceiver.class.getName(), received.getComponent().getClassName());
        assertEquals(shared, received.getStringExtra("share_url"));
        assertEquals(picked, received.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT));
    }
}
