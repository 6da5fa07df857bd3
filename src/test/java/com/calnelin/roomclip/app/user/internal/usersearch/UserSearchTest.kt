/*
 * Drives user search starting from the search root. openSearch launches UserSearchRootActivity,
 * clicks the button whose label is the given string resource, and launches the activity that click
 * started. Each test therefore begins on the search screen behind one root button. Results are
 * judged by the texts visible on screen after the search.
 */
package com.calnelin.roomclip.app.user.internal.usersearch

import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.user.external.UserSearchRootActivity
import com.calnelin.roomclip.controllers.activities.AppScreens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user search reached from the search root: by name, by room number, and by profile filter. */
@RunWith(RobolectricTestRunner::class)
class UserSearchTest {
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

    /**
     * button is a string resource id. It is resolved with app.getString so the click matches the
     * button's label.
     */
    private fun openSearch(button: Int) = UserScreens.intentOf(UserSearchRootActivity.openUsersSearchPage())
        .let { UserScreens.launch(it) }
        .let { root ->
            UserScreens.click(root, app.getString(button))
            UserScreens.launch(shadowOf(root).nextStartedActivity)
        }

    @Test
    fun nameSearchShowsTheUsersFound() {
        val search = openSearch(R.string.ROOMCLIP_FRIENDS)
        UserScreens.type(search, "Ken")
        UserScreens.click(search, app.getString(R.string.SEARCH))

        assertTrue(AppScreens.visibleTexts(search), "Kenta" in AppScreens.visibleTexts(search))
    }

    @Test
    fun styleFilterFindsTheUsersOfThatStyle() {
        val refine = openSearch(R.string.FILTER_USERS)
        UserScreens.clickAfter(refine, app.getString(R.string.STYLE))
        // Picking a style happens on its own screen, which the refine screen starts. Done there
        // returns the choice to the refine screen.
        val style = UserScreens.launch(shadowOf(refine).nextStartedActivity)
        UserScreens.click(style, app.getString(R.string.SINGLE))
        UserScreens.click(style, app.getString(R.string.DONE))
        UserScreens.click(refine, app.getString(R.string.SEARCH))

        // The filtered search opens its results in a new activity rather than on the refine
        // screen.
        val results = UserScreens.launch(shadowOf(refine).nextStartedActivity)
        val texts = AppScreens.visibleTexts(results)
        assertTrue(texts, "Aiko" in texts)
        // The second assertion shows the filter narrowed the list: a user without the chosen style
        // must be absent.
        assertFalse(texts, "Kenta" in texts)
    }

    @Test
    fun roomNumberSearchRejectsLettersWithoutSearching() {
        val search = openSearch(R.string.SEARCH_BY_USERID)
        UserScreens.type(search, "abc")
        UserScreens.click(search, app.getString(R.string.SEARCH))

        // Letters must not run a search. A user that a name search does find must not appear.
        assertFalse("Kenta" in AppScreens.visibleTexts(search))
    }
}
