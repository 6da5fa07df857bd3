/*
 * Robolectric test that a custom-scheme launch URL passed to DeepLinkManager from a browser starts
 * no activity and leaves the recorded deep link type as it was set before the call.
 */
package com.calnelin.roomclip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch URL handed to the app from a browser opens no screen and logs no deep link (StartFlowTest follows a link to its screen). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class. start() also sets the roomclip.api.url, roomclip.site.url and
        // roomclip.storage.url system properties that the app's Define reads, so it must come
        // before any code touches Define.
        backend.ApiServer.start();
    }

    @Before
    public void resetServer() {
        // Puts the backend data back to its seed state and ends maintenance mode, so no test sees
        // another test's changes.
        backend.ApiServer.reset();
        // Sets a known type first, so the final assertion can tell whether the call overwrote it.
        DeepLinkManager.setDeepLinkType(DeepLinkManager.DeepLinkType.reported);
    }

    @Test
    public void launchUrlOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkManager.INSTANCE.moveToRcUriActivityFromBrowser(activity, "roomclip://app/top", null);

        // No next started activity means the call opened no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(DeepLinkManager.DeepLinkType.reported, DeepLinkManager.getDeepLinkType());
    }
}
