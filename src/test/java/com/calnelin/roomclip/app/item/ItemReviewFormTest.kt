/*
 * Posts item reviews through the Compose review form and checks where they show up afterwards.
 * Compose semantics nodes are not Android views, so clickPlainNode reaches the Compose root under
 * the content view. It lays out what loaded, walks the semantics tree and invokes the click action
 * of the last unlabeled clickable node. postReview builds on it to give the rating, fill the texts
 * and post. One test seeds server state through the API, and one registers a brand-new user to see
 * the empty state.
 */
package com.calnelin.roomclip.app.item

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.ApiServer
import com.calnelin.roomclip.app.item.external.ItemReviewRootActivity
import com.calnelin.roomclip.app.item.external.toItemIdOrOldProductId
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemReviewsActivity
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PostItemReviewForm
import com.calnelin.roomclip.generated.api.PostRegisterEmailAndPasswordButton
import com.calnelin.roomclip.generated.api.PutWantItemButton
import com.calnelin.roomclip.utils.UserDefault
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviewing an item through the review form (opened from the point bottom sheet, /shopping/reviews/new and my reviews). */
@RunWith(RobolectricTestRunner::class)
class ItemReviewFormTest {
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

    /** Clicks the screen's last clickable node that neither shows nor takes a text and has no role (a rating star, an item image). */
    private fun clickPlainNode(screen: Activity) {
        // Expects the content view's first child to be a ViewGroup whose first child is the
        // Compose root. The casts fail at once if the layout differs.
        val compose = (screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        compose.view.requestLayout() // Robolectric draws no frames: lay out what loaded since the last one
        ItemScreens.settle(100)
        // Flattens the tree in pre-order, so last picks the node that comes latest in that order.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        // Text fields, nodes with a role and labeled nodes are all excluded, leaving plain
        // tappable images such as stars.
        nodes(compose.semanticsOwner.rootSemanticsNode).last { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config
                && SemanticsProperties.Role !in it.config && SemanticsProperties.Text !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's state change and any requests it starts finish before the caller
        // continues.
        ItemScreens.settle()
    }

    /** Gives five stars (the fifth star), a title and an impression, and posts the review. */
    private fun postReview(form: Activity) {
        // In the form the last plain node is the fifth star, giving five stars.
        clickPlainNode(form)
        UserScreens.type(form, "Soft and sturdy", "The linen keeps its shape after washing.")
        UserScreens.click(form, "Post review")
    }

    @Test
    fun postedReviewShowsInTheItemsReviews() {
        val form = ItemScreens.launch(ItemScreens.intentOf(ItemReviewRootActivity.openItemReviewForm(ItemId(31))))
        postReview(form)
        // The form closes itself once the review has been posted.
        assertTrue(form.isFinishing)

        val reviews = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ItemReviewsActivity.open(ItemId(31)))))
        assertTrue(reviews, "Soft and sturdy" in reviews && "The linen keeps its shape after washing." in reviews)
    }

    @Test
    fun wantedItemNeverOrderedIsReviewedFromMyReviews() {
        // A review of its own and two wanted items.
        runBlocking {
            // Server-side setup through the API: item 31 gets a 4-star review of the user's own,
            // and items 30 and 32 are marked wanted. My reviews then lists the reviewed item and
            // the two wanted ones.
            PostItemReviewForm(ItemScreens.app.api).request(ItemId(31), 4, "Washes well", "Keeps its colour.", false)
            listOf(30, 32).forEach { PutWantItemButton(ItemScreens.app.api).request(ItemId(it).toItemIdOrOldProductId(), true) }
        }
        val mine = ItemScreens.launch(ItemScreens.intentOf(ItemReviewRootActivity.openMyItemReviews()))
        clickPlainNode(mine) // the last wanted item's image under "Not reviewed"
        // The review is posted from within my reviews, which must then show it on the same screen.
        postReview(mine)
        assertTrue(AppScreens.visibleTexts(mine), "Soft and sturdy" in AppScreens.visibleTexts(mine))
    }

    @Test
    fun newUsersMyReviewsShowTheirEmptyState() {
        // Registers a fresh user with no reviews and no orders.
        val result = runBlocking { PostRegisterEmailAndPasswordButton(ItemScreens.app.api).request("Mai", "mai@example.com", "roomclip4", null) }.result
        // Replaces setUp's stored user id with the new user's. The cast fails if registration
        // returned any other result.
        UserDefault.setUserId((result as PostRegisterEmailAndPasswordButton.Result.RegisteredUserId).value.convertToIntegerValue().toString(), ItemScreens.app)
        val mine = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ItemReviewRootActivity.openMyItemReviews())))
        assertTrue(mine, "You have not written any reviews yet." in mine && "There are no items you can review." in mine)
    }
}
