package com.calnelin.roomclip.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.system.external.UrlHandler;
import com.calnelin.roomclip.app.system.external.UrlType;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.controllers.activities.MagActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A site page UrlHandler sends to the web view: it loads, a failed load shows the error, a site link tapped in it opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class RcWebViewActivityTest {
    private static final String AWARDS = "https://photo-site.example/contest/awards";

    @BeforeClass
    public static void startServer() {
        backend.ApiServer.start();
    }

    @Before
    public void resetServer() {
        backend.ApiServer.reset();
    }

    private RcWebViewActivity open() {
        UrlHandler.NextAction next = UrlHandler.handle(RuntimeEnvironment.getApplication(), AWARDS, "test");
        assertEquals(UrlType.EVENT_AWARDS, next.type);
        Intent intent = ((OpenAction.SimpleOpenAction) next.openAction).intent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(RcWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndShowsTheErrorWhenTheLoadFails() {
        RcWebViewActivity activity = open();
        WebView web = activity.findViewById(R.id.rc_web_view);
        assertEquals(AWARDS, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", AWARDS);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup loading = activity.findViewById(R.id.loading_layout);
        assertEquals(View.VISIBLE, loading.getChildAt(1).getVisibility());
    }

    @Test
    public void aSiteLinkTappedInThePageOpensItsScreen() {
        RcWebViewActivity activity = open();
        WebView web = activity.findViewById(R.id.rc_web_view);

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://photo-site.example/mag/"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MagTopView", next.getStringExtra("page_name"));
    }
}
