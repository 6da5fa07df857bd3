/*
 * Drives the user search page and its filter screen against ApiServer, logged in through
 * UserScreens before each test. openFilter launches the search page, checks its two entries, taps
 * search_user and launches the filter activity it starts. clickRow and clickSearch then act on
 * that filter screen, and any activity it starts to pick a value is launched in turn. Screens are
 * read through AppScreens.visibleTexts, trimmed line by line so indentation does not matter.
 */
package com.calnelin.roomclip.controllers.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The user search page that UrlHandler's /myroom/search links and FollowUserHeaderViewHolder open, and its profile filter. */
@RunWith(RobolectricTestRunner::class)
class VisitViewRootActivityTest {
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

    private fun texts(activity: Activity) = AppScreens.visibleTexts(activity).lines().map { it.trim() }

    private fun openFilter(): Activity {
        val root = UserScreens.launch(UserScreens.intentOf(VisitViewRootActivity.openUsersSearchPage()))
        val texts = texts(root)
        // The text list is the failure message, so a failed check prints the whole screen.
        assertTrue(texts.toString(), app.getString(R.string.ROOMCLIP_FRIENDS) in texts && app.getString(R.string.SEARCH_BY_USERID) in texts)
        root.findViewById<View>(R.id.search_user)!!.performClick()
        return UserScreens.launch(shadowOf(root).nextStartedActivity)
    }

    private fun clickRow(activity: Activity, text: String) {
        val list = activity.findViewById<ListView>(R.id.listview)!!
        // A row matches either as a plain string item or as an AbstractPairData whose columnData
        // equals the text; first throws if no row matches.
        val position = (0 until list.count).first { list.getItemAtPosition(it).let { item -> item == text || (item as? com.calnelin.roomclip.models.data_classes.AbstractPairData)?.columnData == text } }
        // performItemClick needs a row view, so the adapter builds one for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        UserScreens.settle(300)
    }

    private fun clickSearch(activity: Activity) {
        // Searches depth-first for the first TextView that shows the search label and has a click
        // listener, skipping labels with the same text that cannot be tapped.
        fun find(v: View): View? = if (v is TextView && v.text == app.getString(R.string.SEARCH) && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        UserScreens.settle(300)
    }

    @Test
    fun genderFilterListsTheUsersFound() {
        val filter = openFilter()
        clickRow(filter, app.getString(R.string.GENDER))
        val gender = UserScreens.launch(shadowOf(filter).nextStartedActivity)
        // After picking male and settling, the filter screen must list that choice among its
        // texts.
        clickRow(gender, app.getString(R.string.MALE))
        UserScreens.settle(300)
        assertTrue(texts(filter).toString(), app.getString(R.string.MALE) in texts(filter))

        clickSearch(filter)
        val results = UserScreens.launch(shadowOf(filter).nextStartedActivity)
        // The results must include a user from the server's data who matches the filter and
        // exclude one who does not.
        assertTrue(texts(results).toString(), "Kenta" in texts(results))
        assertFalse(texts(results).toString(), "Aiko" in texts(results))
    }

    @Test
    fun searchWithoutAnyFilterAsksForOne() {
        val filter = openFilter()
        clickSearch(filter)
        // With no filter chosen nothing is started; instead the latest alert dialog's message asks
        // the user to choose a filter.
        assertNull(shadowOf(filter).nextStartedActivity)
        assertEquals(app.getString(R.string.CHOOSE_MORE_THAN_ONE_FILTER), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
