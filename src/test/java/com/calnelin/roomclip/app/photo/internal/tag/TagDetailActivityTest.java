/*
 * Opens tag 10, named "Nordic", with the intent TagDetailOpenAction builds, after resetting the
 * test server and logging seed user 1 in. The test waits for an item name from the tag's photos
 * and then checks that the photo count reads 2, the same two seed photos the search test finds for
 * the word, and that the item is listed.
 */
package com.calnelin.roomclip.app.photo.internal.tag;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.generated.api.TagId;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

/** A tag opened as the app opens it shows its photo count and the items in its photos. */
@RunWith(RobolectricTestRunner.class)
public class TagDetailActivityTest {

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
    public void showsTheTagsPhotoCountAndItems() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String count = context.getString(R.string.TAG_DETAIL_NUMBER_OF_PHOTOS, 2);
        // The name goes along with the id when the tag page is opened.
        OpenAction open = TagDetailOpenAction.INSTANCE.open(new TagId(10), "Nordic");
        // Waiting for the item name means the tag's photos and their items have loaded before the
        // count is read.
        TagDetailActivity activity = PhotoScreens.launchUntil(TagDetailActivity.class,
                ((OpenAction.SimpleOpenAction) open).intent(context), "Oak side table");

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains(count));
        assertTrue(texts, texts.contains("Oak side table"));
    }
}
