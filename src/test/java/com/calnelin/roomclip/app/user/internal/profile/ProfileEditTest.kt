/*
 * Runs one profile edit from start to finish under Robolectric. An intent from
 * ProfileEditOpenActions.openDescription opens the editor with an old description already filled
 * in. The test types a new description, presses Done, checks that the editor closes, then opens my
 * page for user 1 and looks for the new text. The server starts once for the class, and reset and
 * login run before every test.
 */
package com.calnelin.roomclip.app.user.internal.profile

import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.user.external.MyPageActivity
import com.calnelin.roomclip.app.user.external.ProfileEditOpenActions
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.models.entities.UserProfileEntity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile field edited from my page is saved and shown on the page. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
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
        UserScreens.login()
    }

    @Test
    fun editedDescriptionIsSavedAndShownOnMyPage() {
        val open = ProfileEditOpenActions.openDescription("Small flat, lots of plants.", UserProfileEntity())
        val edit = UserScreens.launch(UserScreens.intentOf(open))
        UserScreens.type(edit, "Bright corner room.")
        UserScreens.click(edit, app.getString(R.string.DONE))
        // The editor must finish itself after Done, before my page is opened.
        assertTrue(edit.isFinishing)

        val page = UserScreens.launch(UserScreens.intentOf(MyPageActivity.open(1)))
        // The failure message is the full list of visible texts, so a failing run shows what the
        // page did display.
        assertTrue(AppScreens.visibleTexts(page), "Bright corner room." in AppScreens.visibleTexts(page))
    }
}
