/*
 * Switches LandingActivity to its ITEM tab and checks that the shopping home shows the user's
 * points and its sections. It reads only the texts under the item view, so other tabs' texts
 * cannot satisfy the checks. The window is 2000 dp tall so every section is laid out.
 */
package com.calnelin.roomclip.app.item

import android.content.Intent
import android.view.View
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.controllers.activities.LandingActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ITEM tab of LandingActivity: the shopping home with the user's points and the sections. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShoppingTabTest {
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
        ItemScreens.login()
    }

    @Test
    fun itemTabShowsPointsAndShoppingSections() {
        val landing = ItemScreens.launch(Intent(ItemScreens.app, LandingActivity::class.java)) as LandingActivity
        // Switching tabs starts the tab's loads, so the test settles again before reading.
        landing.changeViewWithBottomNavigation(RcBottomNavigationId.ITEM)
        ItemScreens.settle()

        val texts = AppScreens.visibleTexts(landing.findViewById<View>(R.id.item_view)!!)
        // The points are matched as a whole trimmed line, so "120" inside a longer text or price
        // does not count.
        assertTrue(texts, "120" in texts.lines().map { it.trim() })
        assertTrue(texts, "Ranking" in texts)
        assertTrue(texts, "Oak & Linen" in texts)
    }
}
