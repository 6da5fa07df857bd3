/*
 * Robolectric tests of folders. One test saves photo 22 through photo detail's save button and
 * folder dialog, then opens folder 50 and checks its photo count. The other creates a folder while
 * the edit screen is sent to the background, and checks that the screen finishes without leaving
 * its progress dialog. Before each test the server is reset and a user logged in.
 */
package com.calnelin.roomclip.app.user.internal.folder

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.photo.PhotoScreens
import com.calnelin.roomclip.app.photo.external.PhotoDetailOpenAction
import com.calnelin.roomclip.app.photo.internal.photodetail.PhotoDetailPagerActivity
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.user.external.FolderOpenActions
import com.calnelin.roomclip.common.design.RcProgressDialogFragment
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.FolderId
import com.calnelin.roomclip.generated.api.PhotoId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A photo saved into a folder from photo detail's save button and its folder dialog, then seen in the folder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp") // photo detail lays out its action buttons under the photo only on a tall screen
class FolderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    @Before
    fun setUp() {
        ApiServer.reset()
        // Each test runs as this logged-in user.
        UserScreens.login()
    }

    @Test
    fun photoSavedFromPhotoDetailShowsInTheFolder() {
        // Waits until "Oak & Linen" shows before the button is tapped.
        val detail = PhotoScreens.launchUntil(PhotoDetailPagerActivity::class.java,
            UserScreens.intentOf(PhotoDetailOpenAction.single(PhotoId(22))), "Oak & Linen")
        UserScreens.settle()
        // The save button opens the folder dialog found below.
        detail.findViewById<View>(R.id.folder_set)!!.performClick()
        UserScreens.settle()

        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<FolderDialogFragment>().single()
        // The folder is found by its visible name; the click goes to the text's parent, the row.
        val row = dialog.requireView().findViewWithText("Living room ideas")
        (row.parent as View).performClick()
        UserScreens.settle()

        // Folder ids are strings here; folder 50 is the one picked in the dialog.
        val folder = UserScreens.launch(UserScreens.intentOf(FolderOpenActions.openDetail(FolderId("50"))))
        val texts = AppScreens.visibleTexts(folder)
        // NUMBER_OF_PHOTOS formatted with 2: the folder holds two photos once this one is saved.
        assertTrue(texts, app.getString(R.string.NUMBER_OF_PHOTOS, 2) in texts)
    }

    @Test
    fun aFolderMadeWhileItsScreenIsInTheBackgroundClosesTheProgressDialog() {
        // setup() takes the edit screen through create, start and resume.
        val controller = Robolectric.buildActivity(FolderEditActivity::class.java, UserScreens.intentOf(FolderEditActivity.openCreateMode())).setup()
        // Done on the name field submits the new folder.
        controller.get().findViewById<EditText>(R.id.folder_name_text)!!.apply { setText("Reading corner") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Runs the queued main-thread work, so the request is under way before the screen stops.
        shadowOf(Looper.getMainLooper()).idle()
        // The user leaves the app while the request runs: the screen stops and its state is saved.
        controller.pause().stop().saveInstanceState(Bundle())
        // The request finishes only after the screen has stopped and saved its state.
        UserScreens.settle()

        // Even so, the screen must finish, and no progress dialog may remain.
        assertTrue(controller.get().isFinishing)
        assertFalse(controller.get().supportFragmentManager.fragments.any { it is RcProgressDialogFragment })
    }

    /**
     * Matches views by their text, keeps the TextView, and throws unless there is exactly one.
     */
    private fun View.findViewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it is TextView }
}
