package com.calnelin.roomclip.app.item

import backend.ApiServer
import com.calnelin.roomclip.app.item.external.ItemReviewRootActivity
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.ItemId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The review form opened for one item (from the point bottom sheet and /shopping/reviews/new). */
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
    fun formShowsTheItemToReview() {
        val form = ItemScreens.launch(ItemScreens.intentOf(ItemReviewRootActivity.openItemReviewForm(ItemId(31))))
        val texts = AppScreens.visibleTexts(form)
        assertTrue(texts, "Linen cushion cover" in texts)
    }
}
