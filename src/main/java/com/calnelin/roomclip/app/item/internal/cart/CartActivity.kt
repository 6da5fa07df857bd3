/*
 * Shows the Shopify cart as a list: a total row followed by one row per cart line, or a single
 * empty-cart row. The first load goes through InitialLoad, which runs updateCartList on the
 * foreground scope and drives the loading layout. refresh either repeats that load or re-runs
 * updateCartList directly. The cart cache in ShopifyManager is reset when the screen is created,
 * after sign-up completes, and for some results returned from other screens, so that the list is
 * fetched again.
 */
package com.calnelin.roomclip.app.item.internal.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ShopifyManager
import com.calnelin.roomclip.app.system.external.RcActivity
import com.calnelin.roomclip.app.system.external.foregroundScopes
import com.calnelin.roomclip.common.design.safeDrawingViewPadding
import com.calnelin.roomclip.common.lifecycle.InitialLoad
import com.calnelin.roomclip.common.tracking.firebase.OpenAction
import com.calnelin.roomclip.databinding.CartActivityBinding
import com.calnelin.roomclip.generated.tracking.CartDetailPageTracker
import com.calnelin.roomclip.utils.receivers.DefinitiveSignUpCompletedBroadcastReceiver
import com.calnelin.roomclip.utils.receivers.manager.ApplicationBroadcastManager
import com.calnelin.roomclip.views.loading.bind
import kotlinx.coroutines.launch

class CartActivity : RcActivity(), DefinitiveSignUpCompletedBroadcastReceiver.OnDefinitiveSignUpCompletedListener {
    val foregroundScope by foregroundScopes()
    private lateinit var viewAdapter: CartAdapter
    private lateinit var binding: CartActivityBinding

    /**
     * The loader reads viewAdapter, which is lateinit, so no load may run before onCreate assigns
     * it. onCreate assigns the adapter before binding the loading layout to this loader.
     */
    private val initialLoad = InitialLoad<Unit>(
        foregroundScope,
        {
            updateCartList()
        })

    private suspend fun updateCartList() {
        val cartContent = ShopifyManager.listCartItems(this@CartActivity)
        val cartTotal = cartContent?.total
        val items = (cartContent?.items?: emptyList())
        // The cart is shown only when both the content and its total are present. If either is
        // null, the list becomes the single CartEmpty entry even when items exist.
        viewAdapter.submitList(if (cartContent == null || cartTotal == null) {
            listOf(Entry.CartEmpty)
        } else {
            listOf(
                Entry.CartTotal(
                    cartTotal.totalAmount,
                    cartTotal.totalAmount,
                    cartTotal.ssoUrl,
                    cartContent.cartId.toString(),
                    cartTotal.gaSalesInfo
                )
            ) + items.map {
                // Ids and the quantity are turned into strings here before they go into the entry.
                Entry.CartItem(
                    it.itemId,
                    it.title,
                    it.shopName,
                    it.variation,
                    it.price,
                    it.stock,
                    it.quantity.toString(),
                    it.imageUrl,
                    it.lineId.toString(),
                    it.variantId.toString()
                )
        }})
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 13052 reloads only on RESULT_OK. For 13055, RESULT_OK resets the cart to
        // unknown and closes the screen; any other result clears the cache and refreshes without
        // the loading state.
        if (requestCode == 13052 && resultCode == Activity.RESULT_OK) {
            refresh(true)
        } else if (requestCode == 13055) {
            if (resultCode == Activity.RESULT_OK) {
                ShopifyManager.resetCartToUnknown()
                finish()
            } else {
                ShopifyManager.resetCartToNoCache()
                refresh(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cartTracker = CartDetailPageTracker(pageTypes.mainPage())

        binding = DataBindingUtil.setContentView(this, R.layout.cart_activity)
        binding.activity = this

        viewAdapter = CartAdapter(this, cartTracker)

        binding.list.apply {
            this.adapter = viewAdapter
            this.layoutManager = LinearLayoutManager(this@CartActivity, LinearLayoutManager.VERTICAL, false)
            this.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }
        binding.list.safeDrawingViewPadding(bottom = false)
        // The cache is reset before the loading layout is bound, so the reset comes ahead of any
        // load started from that binding.
        ShopifyManager.resetCartToNoCache()
        binding.loadingLayout.bind(initialLoad, this)

        // This registration is undone by unregisterReceivers in onDestroy.
        ApplicationBroadcastManager.getInstance()
            .registerDefinitiveSignUpCompletedBroadcastReceiver(this, this)
    }

    override fun onDefinitiveSignUpCompleted() {
        ShopifyManager.resetCartToNoCache()
        refresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ApplicationBroadcastManager.getInstance().unregisterReceivers(this)
    }

    override fun onResume() {
        super.onResume()

        ShopifyManager.idForAutomaticCartOpening = null
    }

    /**
     * When reload is true, the full InitialLoad runs again with its loading state. When it is
     * false, updateCartList is launched directly on foregroundScope and the current list stays
     * visible until it is replaced.
     */
    fun refresh(reload: Boolean) {
        if (reload) {
            initialLoad.load()
        } else {
            foregroundScope.launch {
                updateCartList()
            }
        }
    }

    companion object {
        /**
         * An empty Bundle is passed because the activity reads no extras from its intent.
         */
        fun open(): OpenAction {
            return OpenAction.of(CartActivity::class.java,
                Bundle()
            )
        }
    }
}
