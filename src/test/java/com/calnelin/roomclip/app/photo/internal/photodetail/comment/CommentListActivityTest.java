/*
 * Opens the comment list with the intent CommentListOpenAction builds and drives it through the
 * UserScreens typing and click helpers against the reset test server. Each test waits for a seed
 * comment before typing, so the list has loaded. The tests cover a plain post, a reply that
 * carries a mention of the replied-to user, and a mention the user typed themselves, which must
 * not stay in the posted comment.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail.comment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.app.photo.external.CommentListOpenAction;
import com.calnelin.roomclip.app.user.UserScreens;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.generated.api.PhotoId;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ApiServer;

/** The comment list, opened as the photo detail opens it, shows the photo's comments and posts a new one or a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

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
    public void postsACommentThatIsThenListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cast to SimpleOpenAction is how the test gets a plain intent; it throws
        // ClassCastException if open returns another kind of action.
        OpenAction open = CommentListOpenAction.INSTANCE.open(new PhotoId(20), false);
        // Waiting for an existing comment ensures the list and its input have loaded before typing
        // starts.
        CommentListActivity activity = PhotoScreens.launchUntil(CommentListActivity.class,
                ((OpenAction.SimpleOpenAction) open).intent(context), "Love the cushions!");

        UserScreens.INSTANCE.type(activity, "Where is the lamp from?");
        // The send button is found by its localized label, so the test follows the string
        // resource.
        UserScreens.INSTANCE.click(activity, context.getString(R.string.SEND));

        String texts = AppScreens.visibleTexts(activity);
        // The seed comment must still be listed after the new one is added.
        assertTrue(texts, texts.contains("Love the cushions!"));
        assertTrue(texts, texts.contains("Where is the lamp from?"));
    }

    @Test
    public void replyPostsTheCommentWithTheMentionOfItsUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Photo 23's seed comment is the one replied to, and its user is the one the expected
        // mention names.
        OpenAction open = CommentListOpenAction.INSTANCE.open(new PhotoId(23), false);
        CommentListActivity activity = PhotoScreens.launchUntil(CommentListActivity.class,
                ((OpenAction.SimpleOpenAction) open).intent(context), "Kitchen shelf.");

        UserScreens.INSTANCE.click(activity, context.getString(R.string.COMMENT_REPLY));
        // Reply is expected to leave the mention in the field, so the text goes in at the cursor
        // rather than replacing the field; the assertion checks the two joined as "@Kenta " plus
        // the text.
        UserScreens.INSTANCE.typeAtCursor(activity, "Where is the shelf from?");
        UserScreens.INSTANCE.click(activity, context.getString(R.string.SEND));

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains("@Kenta Where is the shelf from?"));
    }

    @Test
    public void backspaceAfterTheMentionDropsItAndKeepsTheComment() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OpenAction open = CommentListOpenAction.INSTANCE.open(new PhotoId(23), false);
        CommentListActivity activity = PhotoScreens.launchUntil(CommentListActivity.class,
                ((OpenAction.SimpleOpenAction) open).intent(context), "Kitchen shelf.");

        UserScreens.INSTANCE.click(activity, context.getString(R.string.COMMENT_REPLY));
        // The keyboard's backspace right after "@Kenta ".
        UserScreens.INSTANCE.type(activity, "@Kenta");
        UserScreens.INSTANCE.typeAtCursor(activity, "Where is the shelf from?");
        UserScreens.INSTANCE.click(activity, context.getString(R.string.SEND));

        String texts = AppScreens.visibleTexts(activity);
        assertTrue(texts, texts.contains("Where is the shelf from?"));
        // The comment is kept, but "@Kenta" must appear nowhere on the screen, including in the
        // posted comment.
        assertFalse(texts, texts.contains("@Kenta"));
    }
}
