package com.calnelin.roomclip.app.social

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.ItemScreens
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.controllers.activities.AppScreens
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contests: the event top's "view more" opens the list of contests (a row is a banner and its dates under its section's title). */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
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
    @Config(qualifiers = "h1400dp") // the "view more" row comes after the open contests
    fun viewMoreOnTheEventTopListsTheContests() {
        val top = ItemScreens.launch(ItemScreens.intentOf(EventOpenAction.createTopOpenAction()))
        val rows = top.findViewById<RecyclerView>(R.id.content_view)!!
        val viewMore = (0 until rows.adapter!!.itemCount).first { rows.adapter!!.getItemViewType(it) == 3 }
        (rows.findViewHolderForAdapterPosition(viewMore)!!.itemView as ViewGroup).getChildAt(0).performClick()
        val texts = AppScreens.visibleTexts(ItemScreens.launch(AppScreens.awaitStarted(top)!!))
        assertTrue(texts, "Open events" in texts)
        assertTrue(texts, "Finished events" in texts)
    }
}
