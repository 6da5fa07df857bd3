/*
 * Robolectric tests of the chat with a shop. It is reached from item 30's current-shop row and
 * again from a messages URI, and a sent message must still show when the chat is reopened. A
 * second test checks that the shown chat fragment holds a tracker. As in the item tests, the
 * server is reset and a user logged in before each test, and views() flattens the view tree to
 * find buttons and fields.
 */
package com.calnelin.roomclip.app.item

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import backend.ApiServer
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.external.ItemReferer
import com.calnelin.roomclip.app.item.internal.message.MessageActivity
import com.calnelin.roomclip.app.item.internal.message.MessageFragment
import com.calnelin.roomclip.app.system.external.URIHandler
import com.calnelin.roomclip.controllers.activities.AppScreens
import com.calnelin.roomclip.databinding.ItemDetailCurrentShopBinding
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PhotoId
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat with a shop: the item page's message button, the chat screen, and the chat link back to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MessageTest {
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

    /**
     * Depth first, each view before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun messageButtonOpensTheShopChatWhichKeepsTheSentMessage() {
        val item = ItemScreens.launch(ItemScreens.intentOf {
            ItemOpenActions.openItemDetail(ItemId(30)).execute(it, ItemReferer.photoDetailView(PhotoId(20)))
        })
        AppScreens.visibleTexts(item)
        val shop = views(item.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemDetailCurrentShopBinding }
        // Picks the one view in the shop row whose click listener is the binding's
        // onClickStartMessage, compared by identity, and clicks it; single() fails on none or
        // several.
        views(shop.root).single { shadowOf(it).onClickListener === shop.onClickStartMessage }.performClick()
        // Two hops: the intent the item page started is launched, then the intent that screen
        // starts; the second hop must land on the chat.
        val chat = AppScreens.launch(AppScreens.awaitStarted(AppScreens.launch(AppScreens.awaitStarted(item))))
        assertTrue(chat is MessageActivity)

        val send = views(chat.window.decorView).filterIsInstance<Button>().single { it.text == "Send" }
        // Sending with the field still empty must leave the empty-chat text in place.
        send.performClick()
        assertTrue(AppScreens.visibleTexts(chat), "No messages yet" in AppScreens.visibleTexts(chat))
        views(chat.window.decorView).filterIsInstance<EditText>().single().setText("Does the table come in walnut?")
        // After text is typed, the same button sends it, and the message replaces the empty-chat
        // text.
        send.performClick()
        val texts = AppScreens.visibleTexts(chat)
        assertTrue(texts, "Does the table come in walnut?" in texts)
        assertFalse(texts, "No messages yet" in texts)

        // Reopening through the URI for item 30 must still show the message sent above.
        val link = ItemScreens.intentOf(URIHandler.handle("https://roomclip.jp/shopping/messages/30").openAction())
        val again = AppScreens.launch(AppScreens.awaitStarted(AppScreens.launch(link)))
        assertTrue(AppScreens.visibleTexts(again), "Does the table come in walnut?" in AppScreens.visibleTexts(again))
    }

    @Test
    fun chatShownGetsTheScreensTrackerForItsSendLogs() {
        val link = ItemScreens.intentOf(URIHandler.handle("https://roomclip.jp/shopping/messages/30").openAction())
        val chat = AppScreens.launch(AppScreens.awaitStarted(AppScreens.launch(link))) as MessageActivity
        val shown = chat.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // Reads the fragment's private tracker field by reflection; it only has to be set once the
        // fragment is shown.
        assertNotNull(MessageFragment::class.java.getDeclaredField("tracker").apply { isAccessible = true }.get(shown))
    }
}
