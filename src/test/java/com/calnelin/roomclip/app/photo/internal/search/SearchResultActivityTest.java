/*
 * Opens a photo search for the word "Nordic" with the intent SearchOpenAction.openWithoutLocation
 * builds, after resetting the test server and logging seed user 1 in. The test waits for the
 * result count formatted with 2, the number of seed photos tagged Nordic, and then checks that the
 * count and the query word are both shown.
 */
package com.calnelin.roomclip.app.photo.internal.search;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.app.photo.external.SearchOpenAction;
import com.calnelin.roomclip.app.photo.external.SearchParams;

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
        // Waiting on the count text itself means polling only stops once the server's answer is on
        // screen.
        SearchResultActivity activity = PhotoScreens.launchUntil(SearchResultActivity.class,
                SearchOpenAction.INSTANCE.openWithoutLocation(new SearchParams.Photo("Nordic", null)).intent(context), count);

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains(count));
        // The query word must be shown along with the count.
        assertTrue(texts, texts.contains("Nordic"));
    }
}
