/*
 * Tests the contest screens reached from the event top, using the ItemScreens login, launch and
 * settle helpers against a reset test server. viewMore opens the event top, finds the rows to tap
 * by their view type, taps one and returns the screen it starts. Tall screen qualifiers make sure
 * the wanted row is laid out. Two tests recreate an event top, as a rotation does, and count its
 * fragments or its lists. The last test drags a contest page with synthetic touches until its
 * floating post button shows.
 */
package com.calnelin.roomclip.app.social

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.ItemScreens
import com.calnelin.roomclip.app.photo.internal.post.PhotoPostRootActivity
import com.calnelin.roomclip.app.social.external.EventOpenAction
import com.calnelin.roomclip.app.social.internal.home.event.EventAwardsActivity
import com.calnelin.roomclip.app.social.internal.home.EventTopFragment
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.controllers.activities.EventTopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** Opens the event top and taps its "view more" of the contests (the first) or of the awards (the last): the screen it opens. */
    private fun viewMore(pick: (List<Int>) -> Int): Activity {
        val top = ItemScreens.launch(ItemScreens.intentOf(EventOpenAction.createTopOpenAction()))
        val rows = top.findViewById<RecyclerView>(R.id.content_view)!!
        // Gathers the adapter positions whose view type is 3 and lets pick choose one. If those
        // positions were 4 and 9, first() would give 4 for the contests and last() 9 for the
        // awards.
        val viewMore = pick((0 until rows.adapter!!.itemCount).filter { rows.adapter!!.getItemViewType(it) == 3 })
        (rows.findViewHolderForAdapterPosition(viewMore)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // The tap only records the started intent, so the next screen is launched from it by hand.
        return ItemScreens.launch(AppScreens.awaitStarted(top)!!)
    }

    @Test
    @Config(qualifiers = "h1400dp") // the "view more" row comes after the open contests
    fun viewMoreOnTheEventTopListsTheContests() {
        val texts = AppScreens.visibleTexts(viewMore { it.first() })
        assertTrue(texts, "Open events" in texts)
        assertTrue(texts, "Finished events" in texts)
    }

    @Test
    @Config(qualifiers = "h2000dp") // the awards block comes after the contests
    fun viewMoreOfTheAwardsOpensTheAwards() {
        val awards = viewMore { it.last() }
        assertEquals(EventAwardsActivity::class.java, awards.javaClass)
        val texts = AppScreens.visibleTexts(awards)
        assertTrue(texts, "Grand prize" in texts && "Kenta" in texts)
    }

    /** The event top that the site's /contest link opens keeps one page when it is recreated (a rotation). */
    @Test
    fun eventTopOfTheContestLinkKeepsOnePageWhenRecreated() {
        // Settling before recreate lets the first page be added before the activity is torn down
        // and rebuilt.
        val top = Robolectric.buildActivity(EventTopActivity::class.java, ItemScreens.intentOf(EventTopActivity.open())).setup()
        ItemScreens.settle()
        top.recreate()
        ItemScreens.settle()
        // After recreate there must be exactly one EventTopFragment; a restored fragment plus a
        // newly added one would count 2.
        assertEquals(1, top.get().supportFragmentManager.fragments.count { it is EventTopFragment })
    }

    @Test
    fun recreatedEventTopShowsOneList() {
        val intent = ItemScreens.intentOf(EventOpenAction.createTopOpenAction())
        // This is the EventTopActivity of the social home event package, a different class from
        // the imported one in controllers.activities.
        val top = Robolectric.buildActivity(com.calnelin.roomclip.app.social.internal.home.event.EventTopActivity::class.java, intent).setup().recreate().get()
        ItemScreens.settle()
        // The fragment container must hold a single child view after recreate.
        assertEquals(1, top.findViewById<ViewGroup>(R.id.fragment_container)!!.childCount)
    }

    /** An open contest's floating post button shows once the page is dragged past its upper post button, and opens the picker. */
    @Test
    fun openContestsFloatingPostButtonShowsOnScrollAndOpensThePicker() {
        val detail = ItemScreens.launch(ItemScreens.intentOf(EventOpenAction.createDetailOpenAction("95")))
        // The floating post button is taken as the coordinator layout's second child.
        val fab = detail.findViewById<ViewGroup>(R.id.coordinator_layout)!!.getChildAt(1)
        val scroll = detail.findViewById<View>(R.id.scroll_view)!!
        // All events share one down time, as the events of a single gesture do.
        val t = SystemClock.uptimeMillis()
        // One gesture at x = 160: down at y = 400, a 20 px move, then a move to y = -300 and up
        // there, an upward drag of 700 px in total.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 380f, MotionEvent.ACTION_MOVE to -300f, MotionEvent.ACTION_UP to -300f)
            .forEach { (action, y) -> scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 160f, y, 0)) }
        ItemScreens.settle(1000)
        // isShown requires the button and all its ancestors to be visible.
        assertTrue(fab.isShown)

        fab.performClick()
        // The button must start the photo picker, the post flow's PhotoPostRootActivity.
        assertEquals(PhotoPostRootActivity::class.java.name, AppScreens.awaitStarted(detail)!!.component!!.className)
    }
}
