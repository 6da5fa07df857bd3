/*
 * Opens the shop list and shop pages through ShopListOpenActions and checks what they show. It
 * covers shops with and without a sub name. It also covers a follow event that arrives before a
 * shop page has loaded.
 */
package com.calnelin.roomclip.app.item

import backend.ApiServer
import com.calnelin.roomclip.app.item.external.ShopListOpenActions
import com.calnelin.roomclip.app.social.external.UserFollowUpdatedEvents
import com.calnelin.roomclip.common.misc.broadcaster
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.generated.api.UserId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shop list and a shop's items, opened through ShopListOpenActions. */
@RunWith(RobolectricTestRunner::class)
class ShopsTest {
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
    @Config(qualifiers = "h2000dp")
    fun shopListShowsTheShopsWithTheirItems() {
        val texts = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ShopListOpenActions.openShopList())))
        assertTrue(texts, "Oak & Linen" in texts)
        assertTrue(texts, "Oak side table" in texts)
        assertTrue(texts, "Hinoki Works" in texts) // a shop without a sub name
    }

    @Test
    @Config(qualifiers = "h2000dp") // each item row is a tall card: a phone-height window lays out only the first
    fun shopPageShowsTheShopsItems() {
        val texts = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ShopListOpenActions.openShopDetail(UserId(3)))))
        assertTrue(texts, "Furniture and fabrics" in texts)
        assertTrue(texts, "Linen cushion cover" in texts)
        // A second shop is checked separately, so a page that shows only the first shop's items
        // fails.
        val plain = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ShopListOpenActions.openShopDetail(UserId(4)))))
        assertTrue(plain, "Hinoki cutting board" in plain)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aFollowOfTheShopFromElsewhereBeforeItsPageLoadedIsTaken() {
        // Launched without settling, so the page's load has not finished when the event arrives.
        val shop = AppScreens.launch(ItemScreens.intentOf(ShopListOpenActions.openShopDetail(UserId(3))))
        // A follow of user 3 from elsewhere, posted while the page is still loading. After
        // settling, the page must still show the shop's items.
        UserFollowUpdatedEvents.post(shop.broadcaster, 3 to true)
        ItemScreens.settle()
        val texts = AppScreens.visibleTexts(shop)
        assertTrue(texts, "Linen cushion cover" in texts)
    }
}
