package com.calnelin.roomclip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calnelin.roomclip.app.photo.internal.tag.TagDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A browser link handed to the app opens the screen the link names (or nothing, for the launch URL). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

    @BeforeClass
    public static void startServer() {
        backend.ApiServer.start();
    }

    @Before
    public void resetServer() {
        backend.ApiServer.reset();
        DeepLinkManager.setDeepLinkType(DeepLinkManager.DeepLinkType.reported);
    }

    @Test
    public void tagLinkOpensTagDetail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkManager.INSTANCE.moveToRcUriActivityFromBrowser(activity, "https://roomclip.jp/tag/12", null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DeepLinkManager.DeepLinkType.TagDetail, DeepLinkManager.getDeepLinkType());
    }

    @Test
    public void launchUrlOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkManager.INSTANCE.moveToRcUriActivityFromBrowser(activity, "roomclip://app/top", null);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(DeepLinkManager.DeepLinkType.reported, DeepLinkManager.getDeepLinkType());
    }
}
