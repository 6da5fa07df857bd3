package com.calnelin.roomclip.app.system.external;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.calnelin.roomclip.app.photo.internal.post.PhotoPostRootActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link of the site (from a web view or a redirect) opens the screen its path names. */
@RunWith(RobolectricTestRunner.class)
public class UrlHandlerTest {

    @BeforeClass
    public static void startServer() {
        backend.ApiServer.start();
    }

    @Before
    public void resetServer() {
        backend.ApiServer.reset();
    }

    private Intent route(String path, UrlType type, Class<?> screen) {
        Context app = RuntimeEnvironment.getApplication();
        UrlHandler.NextAction next = UrlHandler.handle(app, "https://photo-site.example" + path, "test");
        assertEquals(type, next.type);
        Intent intent = ((OpenAction.SimpleOpenAction) next.openAction).intent(app);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void siteLinksOpenTheirScreens() {
        route("/contest", UrlType.EVENT_TOP, EventTopActivity.class);
        Intent mag = route("/mag/search?s=sofa", UrlType.MAG_SEARCH, MagActivity.class);
        assertEquals("sofa", mag.getStringExtra("keyword"));
        assertEquals("MagSearchView", mag.getStringExtra("page_name"));
        assertEquals(12, route("/mag/archives/12", UrlType.MAG_ARCHIVE, MagActivity.class).getIntExtra("id", -1));
        assertEquals(5, route("/myroom/5", UrlType.MY_ROOM, MyPageActivity.class).getIntExtra("uid", -1));
        assertEquals(9, route("/tag/5?contest_id=9", UrlType.EVENT_PHOTO, PhotoListActivity.class).getIntExtra("contest_id", -1));
        route("/photo_upload?tag_ids=3,7&event_id=9", UrlType.RC_CAMERA, PhotoPostRootActivity.class);
        route("/help/faq", UrlType.UNSUPPORTED_RC_URL, RcCommonWebActivity.class);
        assertEquals(UrlType.MAILER, UrlHandler.handle(RuntimeEnvironment.getApplication(), "mailto:help@photo-site.example", "test").type);
    }
}
