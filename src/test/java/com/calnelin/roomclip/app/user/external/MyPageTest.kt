/*
 * Tests the user page in three forms: the MY_PAGE tab inside LandingActivity, a MyPageActivity
 * opened for another user or for oneself, and the screens that its counts, want list and place
 * photo start. Each test begins from a reset server and a login as user 1. Screens are opened from
 * the intent their open action builds, settled, and then read through AppScreens.visibleTexts or
 * their views. Where a click starts another screen, the test takes that intent from the shadow
 * activity and launches it in turn.
 */
package com.calnelin.roomclip.app.user.external

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.system.external.RcBottomNavigationId
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.app.user.UserScreens.app
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.photo.internal.post.PhotoPostPickerNavigationParams
import com.calnelin.roomclip.app.photo.internal.post.PhotoPostRootActivity
import com.calnelin.roomclip.app.user.internal.mypage.WantItemsActivity
import com.calnelin.roomclip.app.user.internal.settings.SettingActivity
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PutWantItemButton
import com.calnelin.roomclip.generated.api.TagId
import com.calnelin.roomclip.views.ItemTagImageLoadingView
import kotlinx.coroutines.runBlocking
import com.calnelin.roomclip.controllers.activities.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MY_PAGE tab (one's own page), another user's page, and the lists its counts open. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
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
    fun myPageTabShowsTheUsersNamePointsAndSettings() {
        val landing = UserScreens.launch(Intent(app, LandingActivity::class.java)) as LandingActivity
        // The test switches tabs directly and settles before reading, so the page's request has
        // been answered first.
        landing.changeViewWithBottomNavigation(RcBottomNavigationId.MY_PAGE)
        UserScreens.settle()

        val myPage = landing.findViewById<MyPageView>(R.id.my_page_view)!!
        val texts = AppScreens.visibleTexts(myPage)
        assertTrue(texts, "Aiko" in texts)
        // Trimmed whole lines are compared, so 120 must be a text of its own and not part of a
        // longer number such as 1200.
        assertTrue(texts, "120" in texts.lines().map { it.trim() })
        myPage.findViewById<android.view.View>(R.id.mypage_setting_button)!!.performClick()
        // Only the started intent is checked here; the settings screen is not launched.
        assertEquals(SettingActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
    }

    @Test
    fun anotherUsersPageShowsTheFollowStateAndUnfollows() {
        // The checked toggle asserted below depends on the seed data having user 1 follow user 2.
        val page = UserScreens.launch(UserScreens.intentOf(MyPageActivity.open(2)))
        assertTrue("Kenta" in AppScreens.visibleTexts(page))
        val follow = page.findViewById<ToggleButton>(R.id.mypage_follow_toggle_button)!!
        assertTrue(follow.isChecked)

        // The settle waits for the unfollow request before the page is opened again, so the second
        // page's unchecked toggle shows the server's state and not only the old view.
        follow.performClick()
        UserScreens.settle()
        val again = UserScreens.launch(UserScreens.intentOf(MyPageActivity.open(2)))
        assertFalse(again.findViewById<ToggleButton>(R.id.mypage_follow_toggle_button)!!.isChecked)
    }

    @Test
    fun countsOpenTheUsersFollowersAndFolders() {
        val page = UserScreens.launch(UserScreens.intentOf(MyPageActivity.open(2)))
        val view = page.findViewById<MyPageView>(R.id.my_page_view)!!

        view.onFollowedCountClick(1)
        // The followers list of user 2 must include the logged-in user, whose name is the one
        // asserted.
        val followers = UserScreens.launch(shadowOf(page).nextStartedActivity)
        assertTrue(AppScreens.visibleTexts(followers), "Aiko" in AppScreens.visibleTexts(followers))

        // Folders are read from the user's own page, where the seeded folder named in the
        // assertion is listed.
        val own = UserScreens.launch(UserScreens.intentOf(MyPageActivity.open(1)))
        own.findViewById<MyPageView>(R.id.my_page_view)!!.onClipCountClick(1)
        val folders = UserScreens.launch(shadowOf(own).nextStartedActivity)
        assertTrue(AppScreens.visibleTexts(folders), "Living room ideas" in AppScreens.visibleTexts(folders))
    }

    @Test
    fun wantListShowsTheWantedItemAndOpensIt() {
        // Item 30 is marked wanted through the API before the list opens, so the list holds
        // exactly one item row, as single() below requires. A second wanted item would make
        // single() throw.
        runBlocking { PutWantItemButton(app.api).request(ItemId(30).toItemIdOrOldProductId(), true) }
        val wants = UserScreens.launch(UserScreens.intentOf(WantItemsActivity.open(1)))
        assertTrue(AppScreens.visibleTexts(wants), app.getString(R.string.WANT_ITEMS_RCS_SUB_HEADER) in AppScreens.visibleTexts(wants))

        val list = wants.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        (0 until list.childCount).map(list::getChildAt).filterIsInstance<ItemTagImageLoadingView>().single().performClick()
        // Only the ending of the class name is checked, so the item screen's package does not
        // matter.
        assertTrue(shadowOf(wants).nextStartedActivity.component!!.className.endsWith("ItemDetailActivity"))
    }

    @Test
    fun ownPlacesCameraButtonOpensThePhotoPickerWithThePlace() {
        val page = UserScreens.launch(UserScreens.intentOf(MyPageActivity.open(1)))
        // The whole-room photo opens the place screen, and the place screen's camera button is the
        // second child of its container.
        page.findViewById<View>(R.id.my_room_whole_room_photo)!!.performClick()
        val place = UserScreens.launch(shadowOf(page).nextStartedActivity)
        val camera = place.findViewById<ViewGroup>(R.id.camera_button_container)!!.getChildAt(1)
        // isShown together with a positive height means the button is laid out and visible, not
        // merely present in the hierarchy.
        assertTrue(camera.isShown && camera.height > 0)

        camera.performClick()
        val picker = shadowOf(place).nextStartedActivity
        assertEquals(PhotoPostRootActivity::class.java.name, picker.component!!.className)
        // The picker receives the place's tags in its params, and for this seed place the list is
        // exactly TagId(1).
        assertEquals(listOf(TagId(1)), (picker.getSerializableExtra("params") as PhotoPostPickerNavigationParams).tagIds)
    }
}
