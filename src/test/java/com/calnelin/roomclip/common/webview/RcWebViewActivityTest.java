/*
 * Checks RcWebViewActivity as reached through UrlHandler: the awards URL is classed as
 * EVENT_AWARDS, its open action's intent starts the activity, and the web view loads that URL.
 * Each test calls open for a fresh activity, then drives the shadow's WebViewClient directly. It
 * calls onReceivedError for the failure case and shouldOverrideUrlLoading for taps. The tap helper
 * asserts that the client consumed each link and that the next started activity is the expected
 * screen, and returns that intent so its extras can be checked. ApiServer runs once per class and
 * is reset before each test.
 */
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
import com.calnelin.roomclip.app.photo.internal.post.PhotoPostRootActivity;
import com.calnelin.roomclip.app.system.external.UrlHandler;
import com.calnelin.roomclip.app.system.external.UrlType;
import com.calnelin.roomclip.app.user.external.MyPageActivity;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.controllers.activities.EventTopActivity;
import com.calnelin.roomclip.controllers.activities.MagActivity;
import com.calnelin.roomclip.controllers.activities.PhotoListActivity;
import com.calnelin.roomclip.controllers.activities.RcCommonWebActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A site page UrlHandler sends to the web view: it loads, a failed load shows the error, the links of the site tapped in it open the screens their paths name. */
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
        // Runs the same routing as link handling; the cast below holds only because this URL
        // yields a SimpleOpenAction.
        UrlHandler.NextAction next = UrlHandler.handle(RuntimeEnvironment.getApplication(), AWARDS, "test");
        assertEquals(UrlType.EVENT_AWARDS, next.type);
        Intent intent = ((OpenAction.SimpleOpenAction) next.openAction).intent(RuntimeEnvironment.getApplication());
        // setup runs create, start, postCreate, resume and visible, so the page load has been
        // requested by the time the activity is returned.
        return Robolectric.buildActivity(RcWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndShowsTheErrorWhenTheLoadFails() {
        RcWebViewActivity activity = open();
        WebView web = activity.findViewById(R.id.rc_web_view);
        assertEquals(AWARDS, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Reports a host-lookup failure for the page itself; idling the main looper then lets the
        // activity apply whatever it posted in response.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", AWARDS);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup loading = activity.findViewById(R.id.loading_layout);
        // The error view is taken as the second child of loading_layout, so reordering that
        // layout's children breaks this lookup.
        assertEquals(View.VISIBLE, loading.getChildAt(1).getVisibility());
    }

    @Test
    public void siteLinksTappedInThePageOpenTheirScreens() {
        RcWebViewActivity activity = open();
        // Each path is matched to a screen, and path segments or query values become extras. For
        // example, /mag/archives/12 gives id 12 and /myroom/5 gives uid 5, while /mag/ and
        // /mag/search are told apart by page_name.
        assertEquals("MagTopView", tap(activity, "/mag/", MagActivity.class).getStringExtra("page_name"));
        tap(activity, "/contest", EventTopActivity.class);
        Intent mag = tap(activity, "/mag/search?s=sofa", MagActivity.class);
        assertEquals("sofa", mag.getStringExtra("keyword"));
        assertEquals("MagSearchView", mag.getStringExtra("page_name"));
        assertEquals(12, tap(activity, "/mag/archives/12", MagActivity.class).getIntExtra("id", -1));
        assertEquals(5, tap(activity, "/myroom/5", MyPageActivity.class).getIntExtra("uid", -1));
        assertEquals(9, tap(activity, "/tag/5?contest_id=9", PhotoListActivity.class).getIntExtra("contest_id", -1));
        tap(activity, "/photo_upload?tag_ids=3,7&event_id=9", PhotoPostRootActivity.class);
        // /help/faq is expected to open the common web screen rather than navigate inside this
        // page.
        tap(activity, "/help/faq", RcCommonWebActivity.class);

        WebView web = activity.findViewById(R.id.rc_web_view);
        // A mail link is consumed by the client as well and handed to the system as a SENDTO
        // intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@photo-site.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void magazineCameraLinkWithoutTagsOpensThePhotoPost() {
        // An archive link ending in /camera, with no tag_ids, still opens the photo post screen.
        tap(open(), "/mag/archives/12/camera", PhotoPostRootActivity.class);
    }

    /** Taps a link of the site in the page; the screen it opens. */
    private static Intent tap(RcWebViewActivity activity, String path, Class<?> screen) {
        WebView web = activity.findViewById(R.id.rc_web_view);
        // A true result means the client handled the link instead of letting the web view
        // navigate; the host is fixed so only the path varies.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://photo-site.example" + path));
        // getNextStartedActivity consumes the recorded start, so successive taps each see only
        // their own intent; a tap that starts nothing throws on the null intent below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
