/*
 * Robolectric tests that open item screens through the app's own open actions and URIs, against
 * ApiServer, and check the text each screen shows. Before each test the server is reset and a user
 * logged in. Each screen is launched from an intent built by ItemScreens.intentOf, and its visible
 * text is read through AppScreens.visibleTexts. Screens run at the h2000dp height unless a test
 * changes the qualifiers partway through.
 */
package com.calnelin.roomclip.app.item

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemDetailActivity
import com.calnelin.roomclip.app.item.internal.itemdetail.ItemReviewsActivity
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.databinding.ItemDetailShopsButtonBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Item detail (from a photo's item and from a product link), the review list it leads to and a selection's items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ItemDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ApiServer.start()
        }
    }

    @Before
    fun setUp() {
        // Reset comes before login, so the session is made against freshly reset data.
        ApiServer.reset()
        ItemScreens.login()
    }

    @Test
    fun itemOfAPhotoShowsItsDetailAndReviews() {
        // Executes the detail action with photo 20's detail view as referer, as a tap on an item
        // of that photo does; intentOf turns that execution into the intent launched below.
        val intent = ItemScreens.intentOf {
            ItemOpenActions.openItemDetail(ItemId(30)).execute(it, ItemReferer.photoDetailView(PhotoId(20)))
        }
        // If the action routed anywhere else, the cast throws and the test fails.
        val screen = ItemScreens.launch(intent) as ItemDetailActivity

        val texts = AppScreens.visibleTexts(screen)
        // The whole visible text is the failure message, so a failing run shows what the screen
        // held.
        assertTrue(texts, "Oak side table" in texts)
        assertTrue(texts, "Sturdy" in texts)
        // Ties the texts to the requested item through the loaded state; the !! fails the test if
        // no state has loaded yet.
        assertEquals(ItemId(30), screen.vm.currentState!!.response.itemId)
    }

    @Test
    fun productLinkOpensTheItemItsReviewListShowsEveryReviewAndASelectionLinkEveryItem() {
        // The product URI is resolved to an open action, and its target class is checked before
        // the screen is launched.
        val detail = ItemScreens.intentOf(URIHandler.handle("https://roomclip.jp/shopping/products/31").openAction())
        assertEquals(ItemDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(AppScreens.visibleTexts(ItemScreens.launch(detail)).contains("Linen cushion cover"))

        // The review list is opened straight from item 30's id, not through the detail page.
        val reviews = ItemScreens.launch(ItemScreens.intentOf(ItemReviewsActivity.open(ItemId(30))))
        assertTrue(AppScreens.visibleTexts(reviews), AppScreens.visibleTexts(reviews).contains("Solid and easy to put together."))

        // Only screens launched after this call get the new height; the two above ran at h2000dp.
        RuntimeEnvironment.setQualifiers("h470dp") // a phone's height: the selection's list shows each of its items
        val selection = AppScreens.visibleTexts(ItemScreens.launch(ItemScreens.intentOf(URIHandler.handle("https://roomclip.jp/shopping/selections/5").openAction())))
        assertTrue(selection, "Oak side table" in selection && "Linen cushion cover" in selection)
    }

    @Test
    fun shopsButtonListsTheShopsOfTheItemSwitchedTo() {
        val screen = ItemScreens.launch(ItemScreens.intentOf { ItemOpenActions.openItemDetail(ItemId(30)).execute(it, null) }) as ItemDetailActivity
        AppScreens.visibleTexts(screen)
        // Settling after the switch lets whatever the switch triggers finish before the layout is
        // read.
        screen.vm.currentState!!.selectedItemState.selectColor(ItemId(31)) // as a tap on a color variant does
        ItemScreens.settle()
        AppScreens.visibleTexts(screen)
        // Flattens the view tree depth first, with each view before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Takes the first view carrying a shops-button binding; firstNotNullOf throws if there is
        // none.
        val button = views(screen.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemDetailShopsButtonBinding }
        // Calls the binding's click listener directly, as a tap would; the !! fails if no listener
        // was bound.
        button.onClick!!.onClick(button.root)
        ItemScreens.settle()
        // single() fails on zero or several dialogs, so exactly one sheet must be open.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val texts = AppScreens.visibleTexts(sheet.dialog!!.window!!.decorView)
        // One price must appear and the other must not, so the sheet lists item 31's shops and not
        // item 30's.
        assertTrue(texts, "¥3,200" in texts && "¥12,800" !in texts)
    }

    @Test
    fun itemLinkInAMagazineArticleIsLoggedAsComingFromThatPost() {
        val article = ItemScreens.launch(ItemScreens.intentOf(URIHandler.handle("https://roomclip.jp/mag/archives/110").openAction()))
        val web = article.findViewById<WebView>(R.id.mag_web_web)
        // Passes the item URL to the article's WebViewClient as a tapped link would; true means
        // the app took the link instead of the web view loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://roomclip.jp/market/items/30"))
        ItemScreens.settle()
        // The backend stand-in keeps the referral logs the app posts but gives tests no reader of them.
        fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // Reads the private static field "instance", hence get(null); the field helper above only
        // finds fields declared on the object's own class, not inherited ones.
        val server = ApiServer::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)
        // The newest log is the one the link posted; last() throws if no log was written.
        val log = (server.field("store").field("itemLogs") as List<*>).last()!!
        // Compared as one list, so a mismatch shows all three values together.
        assertEquals(listOf("referral", "110", "post_id"), listOf(log.field("kind"), log.field("locationId"), log.field("locationType")))
    }
}
