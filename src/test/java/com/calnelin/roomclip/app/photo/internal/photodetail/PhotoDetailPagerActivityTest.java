/*
 * Robolectric tests that open the photo detail pager as the feeds open it, through
 * PhotoDetailOpenAction.single. PhotoScreens.launchUntil waits until a given text is visible, then
 * each test checks text or follows a tap to the next screen. Before each test the server is reset
 * and a user logged in. Taller qualifiers are set on the tests whose target sits low on the page.
 * The last test binds a standalone reactions row instead of reading the page's own row.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction;
import com.calnelin.roomclip.app.photo.internal.photodetail.monitor.MonitorPhotoListActivity;
import com.calnelin.roomclip.app.system.external.RcURI;
import com.calnelin.roomclip.app.user.UserScreens;
import com.calnelin.roomclip.generated.api.PhotoId;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ApiServer;
import kotlin.Unit;

/** The photo detail pager, opened as every feed opens it, shows the photo's taker and tags. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailPagerActivityTest {

    /**
     * Started once per class; logIn resets it before each test.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void logIn() throws Exception {
        ApiServer.reset();
        // Every screen in these tests opens as this logged-in user.
        PhotoScreens.login(RuntimeEnvironment.getApplication(), "aiko@example.com", "roomclip1", 1);
    }

    @Test
    public void showsThePhotoOfTheOpenAction() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns only once "Kenta" is visible, so the assertion below reads a loaded page.
        PhotoDetailPagerActivity activity = PhotoScreens.launchUntil(PhotoDetailPagerActivity.class,
                PhotoDetailOpenAction.INSTANCE.single(new PhotoId(20), 1).intent(context), "Kenta");

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains("Kenta"));
    }

    /** On a tall screen the page lays out its reactions row and the sections under it: the items summary, down to the comments. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void showsTheReactionsAndTheSectionsUnderThem() throws Exception {
        PhotoDetailPagerActivity activity = PhotoScreens.launchUntil(PhotoDetailPagerActivity.class,
                PhotoDetailOpenAction.INSTANCE.single(new PhotoId(20), 1).intent(RuntimeEnvironment.getApplication()), "Love the cushions!");
        String texts = AppScreens.visibleTexts(activity);
        // The items header is formatted with 2, so the page must list two items.
        assertTrue(texts, texts.contains("Love the cushions!") && texts.contains(activity.getString(R.string.PHOTO_DETAIL_ITEMS_HEADER, 2)));
    }

    /** A photo posted for a product monitor shows the monitor's row; tapped, it opens the monitor's photo list. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void monitorRowOpensTheMonitorsPhotoList() throws Exception {
        PhotoDetailPagerActivity activity = PhotoScreens.launchUntil(PhotoDetailPagerActivity.class,
                PhotoDetailOpenAction.INSTANCE.single(new PhotoId(20), 1).intent(RuntimeEnvironment.getApplication()), "Linen cushion covers on your sofa");
        RecyclerView monitors = activity.findViewById(R.id.photo_detail_monitors);
        // findViewHolderForAdapterPosition returns null for a row not laid out, which is why this
        // test runs at h3000dp.
        monitors.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent's target is checked before it is launched.
        Intent next = AppScreens.awaitStarted(activity);
        assertEquals(MonitorPhotoListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppScreens.launch(next);
        // Gives the list's load time to finish before its text is read.
        AppScreens.settle(3000);
        String texts = AppScreens.visibleTexts(list);
        // The count string is formatted with 1: the list holds one photo.
        assertTrue(texts, texts.contains(list.getString(R.string.MONITOR_PHOTO_LIST_COUNT, 1)));
    }

    /** One's own photo's secondary use setting links the terms of use, which the web view loads from the site. */
    @Test
    public void secondaryUseSettingsTermsLinkLoadsTheTerms() throws Exception {
        PhotoDetailPagerActivity activity = PhotoScreens.launchUntil(PhotoDetailPagerActivity.class,
                PhotoDetailOpenAction.INSTANCE.single(new PhotoId(21), 1).intent(RuntimeEnvironment.getApplication()), "Morning light on the plants.");
        ((Toolbar) activity.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.secondary_use_setting, 0);
        // The settings screen started by the menu item is launched in turn.
        Activity setting = AppScreens.launch(AppScreens.awaitStarted(activity));
        AppScreens.settle(3000);
        UserScreens.INSTANCE.clickAfter(setting, "If you allow it, the photo may appear in magazine articles and on the pages and promotions of partner companies. See the terms of use");
        Activity terms = AppScreens.launch(AppScreens.awaitStarted(setting));
        // The web view's last loaded URL must be exactly the terms URI.
        assertEquals(RcURI.INSTANCE.terms().toString(), shadowOf((WebView) terms.findViewById(R.id.rc_web_view)).getLastLoadedUrl());
    }

    /** The reactions row bound for another's photo and then again for one's own shows the item button. */
    @Test
    public void reactionsRowShowsTheItemButtonWhenBoundAgainForOnesOwnPhoto() throws Exception {
        PhotoDetailPagerActivity activity = PhotoScreens.launchUntil(PhotoDetailPagerActivity.class,
                PhotoDetailOpenAction.INSTANCE.single(new PhotoId(20), 1).intent(RuntimeEnvironment.getApplication()), "Kenta");
        // Built on the activity's context, apart from the page's own row.
        PhotoDetailActionButtonsRootView row = new PhotoDetailActionButtonsRootView(activity);
        // The row is bound twice, first for another's photo and then for one's own, so the second
        // bind must make the item button visible.
        for (boolean own : new boolean[] {false, true}) {
            // Every score is zero, and each callback returns Unit.INSTANCE, as Kotlin function
            // types require when implemented from Java.
            row.updateActionButtonList(new PhotoDetailActionButtonsState(new PhotoDetailScores(0, 0, 0, 0, 0, 0), false, false, own),
                    new ItemGuidanceState(), like -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemtag_set).getVisibility());
    }
}
