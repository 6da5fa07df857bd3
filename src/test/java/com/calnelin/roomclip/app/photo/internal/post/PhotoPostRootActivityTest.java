/*
 * Drives the photo post flow end to end under native graphics, so drawn bitmaps hold real pixels.
 * A fake media store serves generated solid-colour PNGs, and postScreen walks the Compose picker
 * and editor to the post screen. The tests then add a caption, tags or a monitor and post to the
 * reset test server. Results are checked where the app shows them: the count on the tag page and
 * that page's image pixels, or the count on the monitor page. The picker's grid cells carry no
 * text, so they are found through their semantics click actions instead of by label.
 */
package com.calnelin.roomclip.app.photo.internal.post;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import com.calnelin.roomclip.R;
import com.calnelin.roomclip.app.photo.PhotoScreens;
import com.calnelin.roomclip.app.photo.external.PhotoPickerOpenAction;
import com.calnelin.roomclip.app.photo.external.TagDetailOpenAction;
import com.calnelin.roomclip.app.photo.internal.photodetail.monitor.MonitorPhotoListActivity;
import com.calnelin.roomclip.app.photo.internal.post.edittag.AddTagViewActivity;
import com.calnelin.roomclip.app.photo.internal.tag.TagDetailActivity;
import com.calnelin.roomclip.app.user.UserScreens;
import com.calnelin.roomclip.common.tracking.firebase.OpenAction;
import com.calnelin.roomclip.controllers.activities.AppScreens;
import com.calnelin.roomclip.generated.api.MonitorId;
import com.calnelin.roomclip.generated.api.TagId;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.ApiServer;

/**
 * Landing's post button: two photos picked, through the editor, posted with a text and a new tag;
 * the post shows on the tag's page with its image (real pixels: native graphics). From a monitor's
 * invitation on its page, the photo is posted for the monitor and counts there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPostRootActivityTest {

    /** The phone's media store, which Robolectric lacks: one PNG a colour, newest first. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Static so the test and the provider instance Robolectric creates share one list; the
         * file at index i is served under id i + 1.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and order and returns ids from files.size() down to 1,
         * so the last file written comes first; with two files the rows are (2, Camera) then (1,
         * Camera).
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "bucket_display_name"});
            for (int id = files.size(); id > 0; id--) cursor.addRow(new Object[] {id, "Camera"});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment is the row id, so id 2 opens files.get(1). A non-numeric
            // segment throws NumberFormatException, and an id out of range throws
            // IndexOutOfBoundsException.
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes change nothing: insert returns null and delete and update report no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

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
    public void postsTwoPickedPhotosWithATextAndANewTagToTheTagsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The two colours are RGB values, blue-ish 0x3060c0 written first and orange 0xc06030
        // second, so orange gets the higher id and is listed first.
        Activity post = postScreen(((OpenAction.SimpleOpenAction) PhotoPickerOpenAction.INSTANCE.openSimple()).intent(app), 0x3060c0, 0xc06030);
        ((EditText) post.findViewById(R.id.caption_edittext)).setText("Blue and orange corner");
        UserScreens.INSTANCE.click(post, app.getString(R.string.TYPE_TAGS));
        // The intent is kept because the tag screen's result has to be handed back to the post
        // screen under it.
        Intent addTagIntent = AppScreens.awaitStarted(post);
        Activity addTag = UserScreens.INSTANCE.launch(addTagIntent);
        UserScreens.INSTANCE.type(addTag, "Colour blocks");
        // The typed word is offered as a new tag under the search result.
        String matching = app.getString(R.string.ADD_TAG_SEARCH_RESULT);
        // Polls up to 50 times at 100 ms, about 5 seconds, for the search result header before
        // clicking the typed word.
        for (int i = 0; i < 50 && !AppScreens.visibleTexts(addTag).contains(matching); i++) UserScreens.INSTANCE.settle(100);
        UserScreens.INSTANCE.click(addTag, "Colour blocks");
        // The add button's label carries the number of chosen tags, here one.
        UserScreens.INSTANCE.click(addTag, app.getString(R.string.ADD_TAG) + "(1)");
        Intent added = shadowOf(addTag).getResultIntent();
        // The id of the new tag is read from the result so that the tag's page can be opened after
        // posting.
        TagId tagId = AddTagViewActivity.Companion.tags(added).get(0).getId();
        // Robolectric does not pass results between activities, so the tag screen's result code
        // and intent are delivered to the post screen by hand.
        shadowOf(post).receiveResult(addTagIntent, shadowOf(addTag).getResultCode(), added);
        UserScreens.INSTANCE.settle(1000);
        post.findViewById(R.id.post_button).performClick();
        // Waiting until posting starts the next screen means the post has gone out before the tag
        // page is opened.
        AppScreens.awaitStarted(post);

        Intent tagPage = ((OpenAction.SimpleOpenAction) TagDetailOpenAction.INSTANCE.open(tagId, "")).intent(app);
        // Only the new post carries the new tag, so the page must count exactly one photo.
        Activity tag = PhotoScreens.launchUntil(TagDetailActivity.class, tagPage, app.getString(R.string.TAG_DETAIL_NUMBER_OF_PHOTOS, 1));
        assertTrue(AppScreens.visibleTexts(tag).contains(app.getString(R.string.TAG_DETAIL_NUMBER_OF_PHOTOS, 1)));
        Bitmap shown = null;
        // Polls up to 400 times at 25 ms until an image view's centre pixel is fully opaque. A
        // view whose image hasn't drawn yet, or no image view at all, keeps the loop going.
        for (int i = 0; i < 400 && (shown == null || Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) < 255); i++) {
            UserScreens.INSTANCE.settle(25);
            shown = shownBitmap(tag.getWindow().getDecorView());
        }
        // The first picked photo (the newest, orange) fills the post's image to its corners.
        for (int x : new int[] {0, shown.getWidth() / 2, shown.getWidth() - 1}) {
            for (int y : new int[] {0, shown.getHeight() / 2, shown.getHeight() - 1}) {
                int pixel = shown.getPixel(x, y);
                // Corners and centre make nine points. Orange 0xc06030 has red 192 and blue 48, so
                // it passes red > 150 and blue < 100. Blue 0x3060c0 has red 48 and fails, so the
                // check tells which photo is shown.
                assertTrue(x + "," + y + ": " + Integer.toHexString(pixel), Color.red(pixel) > 150 && Color.blue(pixel) < 100);
            }
        }
    }

    /** An open monitor's invitation on its page: the post screen shows the monitor, and the post counts on the monitor's page. */
    @Test
    public void postsAPhotoForTheMonitorOfItsInvitation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String monitor = "Try the oak side table at home";
        Intent monitorPage = ((OpenAction.SimpleOpenAction) MonitorPhotoListActivity.Companion.open(new MonitorId("100"))).intent(app);
        Activity page = PhotoScreens.launchUntil(MonitorPhotoListActivity.class, monitorPage, monitor);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first match is taken.
        page.getWindow().getDecorView().findViewsWithText(found, monitor, View.FIND_VIEWS_WITH_TEXT);
        View invitation = found.get(0);
        while (!invitation.hasOnClickListeners()) invitation = (View) invitation.getParent();
        invitation.performClick();
        // One colour, so the picker picks a single photo.
        Activity post = postScreen(AppScreens.awaitStarted(page), 0x3060c0);
        assertTrue(AppScreens.visibleTexts(post).contains(monitor));
        UserScreens.INSTANCE.click(post, "Nordic");
        post.findViewById(R.id.post_button).performClick();
        AppScreens.awaitStarted(post);
        String count = app.getString(R.string.MONITOR_PHOTO_LIST_COUNT, 1);
        // The monitor page is opened again from its intent and must now count the one new photo.
        assertTrue(AppScreens.visibleTexts(PhotoScreens.launchUntil(MonitorPhotoListActivity.class, monitorPage, count)).contains(count));
    }

    /** The phone holds a photo of each colour; the picker the intent opens picks them all, through the editor to the post screen. */
    private static Activity postScreen(Intent open, int... colours) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so files from an earlier call don't stay in the store; ids then run from 1
        // to colours.length.
        MediaStoreImages.files.clear();
        for (int colour : colours) {
            // Each photo is a 64 by 48 image filled with one colour.
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, colour);
            File file = File.createTempFile("photo", ".png");
            ImageIO.write(image, "png", file);
            MediaStoreImages.files.add(file);
        }
        // Registered under the authority "media", the one MediaStore URIs use, so the app's image
        // queries and file opens reach this provider.
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        // The permission is granted before launch so the picker's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // Waiting for the recent photos label means the grid has been queried before its cells are
        // collected.
        Activity picker = PhotoScreens.launchUntil(PhotoPostRootActivity.class, open, app.getString(R.string.PHOTO_PICKER_RECENT_PHOTOS));
        List<SemanticsNode> cells = clickables(picker);
        // Skips the first clickable node and taps the next colours.length in screen order. The
        // store lists the newest first, so with two colours the orange one is picked first.
        for (int i = 1; i <= colours.length; i++) invoke(cells.get(i));
        UserScreens.INSTANCE.click(picker, app.getString(R.string.PHOTO_POST_PICKER_NEXT));
        // The trimming title shows that the picker's next step opened the editor in the same
        // activity.
        assertTrue(AppScreens.visibleTexts(picker).contains(app.getString(R.string.PHOTO_TRIMMING_TITLE)));
        UserScreens.INSTANCE.click(picker, app.getString(R.string.PHOTO_EDIT_MAIN_NEXT));
        // The editor's next starts the post screen as a new activity, which is launched by hand
        // from the started intent.
        return UserScreens.INSTANCE.launch(AppScreens.awaitStarted(picker));
    }

    /** The Compose controls of the screen that take a click, in screen order (the picker's grid cells have no text). */
    private static List<SemanticsNode> clickables(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth first. A Compose host view adds its own semantics tree, and any
     * child views it has are walked as well.
     */
    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) collect(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Keeps every node that has a click action, then goes into its children, so a parent is
        // listed before its children.
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static void invoke(SemanticsNode node) {
        // Calls the click action directly, as a tap on the cell would, then settles 500 ms so the
        // selection can apply.
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        UserScreens.INSTANCE.settle(500);
    }

    /** What the first image view of the screen that shows an image draws. */
    private static Bitmap shownBitmap(View view) {
        // Hidden subtrees are skipped, so only an image the user could see is drawn.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Draws the view at its laid-out size into a new ARGB bitmap; under native graphics
            // that bitmap holds the real pixels.
            Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(drawn));
            return drawn;
        }
        // Depth first, the first visible image view with a drawable wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Bitmap found = shownBitmap(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
