/*
 * Tags an item on the user's own photo 21 and checks that the server then lists it with the
 * photo's items. The test calls the activity's callback with what the item info dialog would
 * return, rather than driving the search. Pressing back brings up a placement offer, which it
 * cancels. Finally it reads the photo's tagging screen straight from the API to check the order of
 * the attached items.
 */
package com.calnelin.roomclip.app.item

import backend.ApiServer
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddActivity
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddConfirmationDialog
import com.calnelin.roomclip.app.item.internal.itemadd.ItemAddInfoDialog
import com.calnelin.roomclip.app.item.internal.itemadd.ItemsTaggingForm
import com.calnelin.roomclip.common.api.api
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.GetItemTaggingScreen
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tagging items on one's own photo from the photo detail's item button. */
@RunWith(RobolectricTestRunner::class)
class ItemAddTest {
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
    fun addedItemIsSavedWithThePhotosItems() {
        // The cast fails at once if the open action starts some other screen.
        val screen = ItemScreens.launch(ItemScreens.intentOf(ItemOpenActions.openItemAddActivity(PhotoId(21)))) as ItemAddActivity
        // The shop choice reads "Pickup!" above the shop name.
        AppScreens.visibleTexts(screen).let { assertTrue(it, "RoomClip" in it.lines().map(String::trim)) }

        // What the item info dialog hands back when the user adds an item found in the search.
        screen.onItemStateChanged(
            ItemAddInfoDialog.Info(AspItemId("30"), ItemId(30), "Oak side table", null, "Oak & Linen", null, null, true, ItemsTaggingForm.Source.SEARCH, null)
        )
        // Back first shows the confirmation dialog; saving happens only after that dialog is
        // closed.
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        ItemScreens.settle()
        // Back offers to place the new item on the photo first; closing that offer saves as it is.
        screen.supportFragmentManager.fragments.filterIsInstance<ItemAddConfirmationDialog>().single().dialog!!.cancel()
        ItemScreens.settle()

        // The screen finishes only after the save has been made.
        assertTrue(screen.isFinishing)
        val attached = runBlocking { GetItemTaggingScreen(ItemScreens.app.api).request(PhotoId(21)) }.attachedItems!!
        // The photo's existing item 32 stays first and the new item 30 is added after it.
        assertEquals(listOf(ItemId(32), ItemId(30)), attached.map { it.item.itemId })
    }
}
