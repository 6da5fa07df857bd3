package com.calnelin.roomclip.app.item

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import backend.ApiServer
import com.calnelin.roomclip.app.item.external.ItemReviewRootActivity
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemReviewsActivity
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.ItemId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviewing an item through the review form (opened from the point bottom sheet and /shopping/reviews/new). */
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

    @Test
    fun postedReviewShowsInTheItemsReviews() {
        val form = ItemScreens.launch(ItemScreens.intentOf(ItemReviewRootActivity.openItemReviewForm(ItemId(31))))
        // The rating stars are the form's clickable nodes that are neither text fields nor have a role: the fifth gives five stars.
        val compose = (form.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        nodes(compose.semanticsOwner.rootSemanticsNode)
            .last { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config && SemanticsProperties.Role !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        UserScreens.type(form, "Soft and sturdy", "The linen keeps its shape after washing.")
        UserScreens.click(form, "Post review")
        assertTrue(form.isFinishing)

        val reviews = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ItemReviewsActivity.open(ItemId(31)))))
        assertTrue(reviews, "Soft and sturdy" in reviews && "The linen keeps its shape after washing." in reviews)
    }
}
