/*
 * Robolectric tests of the photo search result screen, opened through SearchOpenAction intents
 * against a reset server with a logged-in user. One test waits for the formatted photo count and
 * checks it with the query. The other test round-trips an onboarding search intent through a
 * Parcel before launching it, and checks the fragment still knows it came from onboarding.
 */
package com.calnelin.roomclip.app.photo.internal.search;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.app.photo.external.SearchOpenAction;
import com.calnelin.roomclip.app.photo.external.SearchParams;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

/** A photo search opened as the app opens it shows how many photos the server found. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void logIn() throws Exception {
        ApiServer.reset();
        PhotoScreens.login(RuntimeEnvironment.getApplication(), "aiko@example.com", "roomclip1", 1);
    }

    @Test
    public void showsTheCountOfFoundPhotos() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two seed photos carry the tag Nordic.
        String count = context.getString(R.string.SEARCH_RESULT_PHOTO_COUNT, 2);
        // Waiting for the count text itself means the search has answered before the text is read.
        SearchResultActivity activity = PhotoScreens.launchUntil(SearchResultActivity.class,
                SearchOpenAction.INSTANCE.openWithoutLocation(new SearchParams.Photo("Nordic", null)).intent(context), count);

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains(count));
        assertTrue(texts, texts.contains("Nordic"));
    }

    @Test
    public void anOnboardingSearchRestoredInANewProcessStaysAnOnboardingSearch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The system keeps the screen's intent as a parcel and gives it back when a new process restores the screen.
        Parcel parcel = Parcel.obtain();
        ((OpenAction.SimpleOpenAction) SearchOpenAction.openFromOnboarding("Nordic")).intent(context).writeToParcel(parcel, 0);
        // Rewinds the parcel; otherwise reading starts at the end where writing stopped and
        // nothing is read back.
        parcel.setDataPosition(0);
        // The intent is rebuilt from the parcel alone, so only what was written to it reaches the
        // screen.
        SearchResultActivity activity = PhotoScreens.launchUntil(SearchResultActivity.class, Intent.CREATOR.createFromParcel(parcel), "Nordic");

        // Looked up by its tag; if it is missing, the null fails the next line.
        SearchResultFragment fragment = (SearchResultFragment) activity.getSupportFragmentManager().findFragmentByTag("searchResultFragment");
        assertTrue(fragment.getFromOnBoarding());
    }
}
