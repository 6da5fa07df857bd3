/*
 * Drives the cart end to end against the local ApiServer, with the window made 2000 dp tall so
 * every row of the lists is laid out. Items reach the cart through their product links and the
 * "Add to cart" button, whose started intent is replayed with ItemScreens.launch. The busy test
 * changes one line's quantity through its spinner popup, deletes the other through a confirm
 * dialog, and checks the total. It then walks the checkout: Robolectric's WebView loads nothing,
 * so the test feeds the page visit to the WebView client by hand and hands the result back to the
 * cart as the framework would.
 */
package com.calnelin.roomclip.app.item

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.internal.cart.ShopifyWebViewActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.app.user.UserScreens
import com.calnelin.roomclip.controllers.activities.AppScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** The cart: shop items added from their item pages, a quantity changed, a line removed, and a checkout that takes no payment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CartTest {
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
    fun anEmptyCartSaysSo() {
        val texts = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(ItemOpenActions.openCart())))
        assertTrue(texts, "Your cart is empty." in texts)
    }

    @Test
    fun twoItemsAddedOneChangedOneRemovedAndCheckoutCompletesNoPurchase() {
        // Each item page starts the cart when its button is pressed. Only the last started intent
        // is kept, since by then the cart holds both items.
        val cartIntent = listOf(30, 31).map { id ->
            val item = ItemScreens.launch(ItemScreens.intentOf(URIHandler.handle("https://roomclip.jp/shopping/products/$id").openAction()))
            UserScreens.click(item, "Add to cart")
            AppScreens.awaitStarted(item)!!
        }.last()
        val cart = ItemScreens.launch(cartIntent)
        val before = AppScreens.visibleTexts(cart)
        assertTrue(before, "Oak side table" in before && "Linen cushion cover" in before && "¥16,000" in before)

        // Position 1 is the oak table's row and position 2 the cushion's: the table keeps the new
        // quantity and the cushion is the line that disappears.
        val rows = cart.findViewById<RecyclerView>(R.id.list)!!
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.spn_shopping_quantity)!!.performClick()
        (shadowOf(cart.application).latestPopupWindow.contentView as ListView).performItemClick(null, 2, 2)
        ItemScreens.settle()
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.link_shopping_delete)!!.performClick()
        // A short settle is enough for the delete confirmation dialog to show before its positive
        // button is pressed.
        ItemScreens.settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ItemScreens.settle()
        val after = AppScreens.visibleTexts(cart)
        assertFalse(after, "Linen cushion cover" in after)
        // "2" is matched as a whole trimmed line, so digits inside a price or another text cannot
        // satisfy it.
        assertTrue(after, "Oak side table" in after && "2" in after.lines().map { it.trim() } && "¥25,600" in after)

        cart.findViewById<View>(R.id.button_purchase)!!.performClick()
        // The cart starts checkout for a result, so the intent is taken from the for-result queue.
        val checkoutIntent = shadowOf(cart).nextStartedActivityForResult.intent
        val checkout = ItemScreens.launch(checkoutIntent)
        val web = checkout.findViewById<WebView>(R.id.web_view)!!
        // Robolectric's WebView loads nothing: the client hears of the page as a WebView that reached it would tell it.
        web.webViewClient.doUpdateVisitedHistory(web, shadowOf(web).lastLoadedUrl, false)
        // After the visited page, the checkout screen has set RESULT_CANCELED: no purchase was
        // made.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).resultCode)
        // Hands that result back to the cart. The unchanged ¥25,600 afterwards shows that a
        // checkout without payment leaves the cart as it was.
        shadowOf(cart).receiveResult(checkoutIntent, shadowOf(checkout).resultCode, null)
        ItemScreens.settle()
        assertTrue(AppScreens.visibleTexts(cart).contains("¥25,600"))
    }

    @Test
    fun aLinkThatJavaCannotParseIsLeftToTheCheckoutWebView() {
        // Opens the checkout WebView directly on a checkout URI, without going through the cart.
        val checkout = ItemScreens.launch(ItemScreens.intentOf(ShopifyWebViewActivity.open(URI("https://roomclip.jp/shopping/checkout/1"), 1, null)))
        val web = checkout.findViewById<WebView>(R.id.web_view)!!
        // A WebView leaves "|" of a query unescaped; java.net.URI refuses it.
        @Suppress("DEPRECATION")
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, "https://roomclip.jp/shopping/products?colors=oak|linen"))
    }
}
