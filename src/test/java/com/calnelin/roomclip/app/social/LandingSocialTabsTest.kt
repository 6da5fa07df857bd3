/*
 * Robolectric tests that start the local API server once per class, reset it and log in before
 * each test, then launch LandingActivity and switch its home area between the pick-up feed, the
 * following timeline, the magazine and the news by running HomeTabSelectAction for a site URI.
 * After each switch, ItemScreens.settle runs the main looper so that requests and frames finish
 * before the test reads the shown texts through AppScreens.visibleTexts. Other tests measure the
 * photo grid's decorations, call the news body binding directly and check the suggested-user cards
 * of a newly registered account.
 */
package com.calnelin.roomclip.app.social

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.ItemScreens
import com.calnelin.roomclip.app.social.external.HomeTabSelectAction
import com.calnelin.roomclip.app.social.internal.home.mag.MagArticlesAdapter
import com.calnelin.roomclip.app.social.internal.news.NewsViewHolderBindingSupport
import com.calnelin.roomclip.app.social.internal.news.OnLinkedTextClickListener
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.controllers.activities.LandingActivity
import com.calnelin.roomclip.generated.api.LinkedText
import com.calnelin.roomclip.generated.api.PostRegisterEmailAndPasswordButton
import com.calnelin.roomclip.utils.Define
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URI

/** The social tabs of LandingActivity: the home feed, the following timeline, the magazine and the news. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp") // the home feed's rows under its top banner are laid out only on a tall screen
class LandingSocialTabsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server starts once for the whole class, and each test only resets its data in
            // setUp.
            ApiServer.start()
        }
    }

    @Before
    fun setUp() {
        // The reset comes before the login, so the login is answered from fresh seed data and no
        // follows or registrations from an earlier test remain.
        ApiServer.reset()
        ItemScreens.login()
    }

    /**
     * The cast holds because the intent names LandingActivity, and ItemScreens.launch returns the
     * activity it started.
     */
    private fun open(): LandingActivity =
        ItemScreens.launch(Intent(ItemScreens.app, LandingActivity::class.java)) as LandingActivity

    /**
     * The !! turns an id that is missing from the current layout into an immediate failure instead
     * of a comparison against empty text.
     */
    private fun textsOf(landing: LandingActivity, id: Int): String = AppScreens.visibleTexts(landing.findViewById<View>(id)!!)

    @Test
    fun homeTabShowsPickUpsAndTheFollowingTimeline() {
        val landing = open()
        val home = textsOf(landing, R.id.home_view)
        assertTrue(home, "Items in rooms" in home)

        // select returns null for a URI that it does not map to a tab, and the !! makes that a
        // failure. The same home_view is read again afterwards, so the new text comes from the
        // switched content and not from a new screen.
        HomeTabSelectAction.select(URI("https://roomclip.jp/timeline"))!!.execute(landing)
        ItemScreens.settle()
        val following = textsOf(landing, R.id.home_view)
        assertTrue(following, "Kitchen shelf." in following)
    }

    /**
     * Depth-first pre-order search: the view itself is tested first, then each child subtree in
     * index order. It returns the first match, or null when nothing matches.
     */
    private fun View.first(test: (View) -> Boolean): View? = if (test(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(test) } }

    @Test
    @Config(qualifiers = "+xxhdpi") // a 1dp border gives the photo grid's margins whole pixels
    fun homeFeedPhotosKeepTheirGridMargins() {
        // The adapter is matched by the string of its simple class name, so this lookup must
        // change if that class is renamed.
        val list = open().findViewById<View>(R.id.home_view)!!.first { it is RecyclerView && it.adapter?.javaClass?.simpleName == "PickUpContentsAdapter" } as RecyclerView
        // Scrolling to the last item lays out the rows that come after the top banner, so the
        // children measured below include grid photos and not only the banner.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ItemScreens.settle()
        // Full-width rows can have a left decoration of 0, so the check only requires that no
        // width is negative and at least one is positive.
        val lefts = (0 until list.childCount).map { list.layoutManager!!.getLeftDecorationWidth(list.getChildAt(it)) }
        assertTrue(lefts.toString(), lefts.all { it >= 0 } && lefts.any { it > 0 })
    }

    @Test
    fun magazineTabShowsTheArticlesAndOpensOneFromTheSite() {
        val landing = open()
        HomeTabSelectAction.select(URI("https://roomclip.jp/mag"))!!.execute(landing)
        ItemScreens.settle()
        val mag = textsOf(landing, R.id.home_view)
        assertTrue(mag, "A small kitchen, tidied" in mag)

        // isShown limits the match to a magazine list that is on screen now, not one that is
        // merely attached under home_view.
        val list = landing.findViewById<View>(R.id.home_view)!!.first { it is RecyclerView && it.adapter is MagArticlesAdapter && it.isShown }
        (list as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // awaitStarted returns the intent that the row click started, and launching it builds the
        // web screen whose last loaded URL is checked.
        val article = ItemScreens.launch(AppScreens.awaitStarted(landing)!!)
        assertEquals(Define.MAIN_DOMAIN + "/mag/archives/110", shadowOf(article.findViewById<WebView>(R.id.mag_web_web)).lastLoadedUrl)
    }

    @Test
    fun newsTabShowsTheNewsForTheUser() {
        val landing = open()
        HomeTabSelectAction.select(URI("https://roomclip.jp/news"))!!.execute(landing)
        ItemScreens.settle()
        val news = textsOf(landing, R.id.news_view)
        assertTrue(news, "Welcome to RoomClip!" in news)
    }

    @Test
    fun commentNewsBodiesEmptyOrCutBeforeTheirLinkAreShown() {
        val landing = open()
        val text = TextView(landing)
        val ignore = OnLinkedTextClickListener { }
        // An empty body must bind to empty text without failing.
        NewsViewHolderBindingSupport.bindBodyText(landing, "comment_1", LinkedText(""), text, ignore)
        assertEquals("", text.text.toString())
        // 400 plain characters put the anchor past the cut point, so the bound text must end in
        // the ellipsis form asserted below instead of showing the whole link.
        NewsViewHolderBindingSupport.bindBodyText(landing, "comment_2", LinkedText("a".repeat(400) + "<a href=\"https://roomclip.jp/\">link</a>"), text, ignore)
        assertTrue(text.text.toString(), text.text.endsWith("\u2026k"))
    }

    @Test
    fun suggestedUserFollowTurnsTheCardToFollowed() {
        // A new user's following timeline is empty: it suggests users to follow instead.
        val result = runBlocking { PostRegisterEmailAndPasswordButton(ItemScreens.app.api).request("Mai", "mai@example.com", "roomclip4", null) }.result
        // Storing the newly registered account's id makes the landing screen load that account's
        // empty timeline. The id is turned into an integer and then into a string, the form that
        // UserDefault stores.
        UserDefault.setUserId((result as PostRegisterEmailAndPasswordButton.Result.RegisteredUserId).value.convertToIntegerValue().toString(), ItemScreens.app)
        val landing = open()
        HomeTabSelectAction.select(URI("https://roomclip.jp/timeline"))!!.execute(landing)
        ItemScreens.settle()
        // The texts of the whole activity are read, because the suggestion cards are counted
        // across the screen.
        val before = AppScreens.visibleTexts(landing)
        assertTrue(before, "Kenta" in before)

        UserScreens.click(landing, "Follow")
        // Each card's button also holds both of its labels, measured for its size: one more "Unfollow" shows.
        val after = AppScreens.visibleTexts(landing)
        // The check counts lines that are exactly "Unfollow" before and after the click, so labels
        // that every card already holds cannot satisfy it alone.
        assertTrue(after, after.lines().count { it.trim() == "Unfollow" } > before.lines().count { it.trim() == "Unfollow" })
    }
}
