package com.calnelin.roomclip.app.item

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.ApiServer
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemOpenActions
import com.calnelin.roomclip.app.item.internal.cart.Entry
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart from the cart button: without a Shopify cart there is nothing to buy. */
@RunWith(RobolectricTestRunner::class)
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
    fun cartWithoutShopifyCartShowsOnlyTheEmptyEntry() {
        val cart = ItemScreens.launch(ItemScreens.intentOf(ItemOpenActions.openCart()))
        val adapter = cart.findViewById<RecyclerView>(R.id.list)!!.adapter as ListAdapter<*, *>
        assertEquals(listOf(Entry.CartEmpty), adapter.currentList)
    }
}
