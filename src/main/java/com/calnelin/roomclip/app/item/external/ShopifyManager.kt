/*
 * Holds this device's Shopify cart. init must run before any other call, because it sets both
 * lateinit properties: the GraphClient and the CartState. Listing reads through the cache in
 * CartState. On a miss it first passes the stored id through migrateCheckoutToCart and then loads
 * it with CartContentLoader. Adding, updating and removing send Storefront mutations, check their
 * user errors, and then drop the cache so the next listing reads again. hasCartItem is set with
 * postValue, so every method here may run off the main thread.
 */
package com.calnelin.roomclip.app.item.external

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnelin.roomclip.app.item.internal.cart.ArchivedItemIssueSupport
import com.calnelin.roomclip.app.item.internal.cart.CartContentLoader
import com.calnelin.roomclip.app.item.internal.cart.await
import com.calnelin.roomclip.app.item.internal.cart.migrateCheckoutToCart
import com.calnelin.roomclip.app.system.external.UserConfigPreferences
import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PostCartDetailScreen
import com.calnelin.roomclip.generated.api.ShopifyProductVariantId
import com.shopify.buy3.GraphClient
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * The Shopify cart of this device: its id is kept in UserConfigPreferences, its content is read
 * through the Storefront API and cached until a change resets it.
 */
object ShopifyManager {

    private const val SHOP_DOMAIN = "YOUR_SHOPIFY_SHOP_DOMAIN"
    private const val STOREFRONT_ACCESS_TOKEN = "YOUR_SHOPIFY_STOREFRONT_ACCESS_TOKEN"

    class CartContent(
        val cartId: ID,
        val total: Total?,
        val items: List<Item>,
    ) {
        class Total(
            val totalAmount: String,
            val ssoUrl: String?,
            val gaSalesInfo: PostCartDetailScreen.GaSalesInfo?,
        )

        class Item(
            val itemId: ItemId?,
            val title: String,
            val imageUrl: String?,
            val shopName: String,
            val price: String,
            val variation: String,
            val stock: Int,
            val quantity: Int,
            val lineId: ID,
            val variantId: ID,
        )
    }

    /**
     * The stored cart id and the content last read for it; null content means it must be read
     * again.
     */
    class CartState(private val preferences: UserConfigPreferences) {
        /**
         * The id is read from preferences once, when CartState is built. An empty stored string,
         * which is what resetCartId(null, true) writes, becomes null.
         */
        var cartId: ID? = preferences.get(UserConfigPreferences.Key.SHOPIFY_CART_ID, "")
            .takeIf { it.isNotEmpty() }?.let(::ID)
            private set
        var content: CartContent? = null

        /**
         * A new id always drops the cached content, since that content belonged to the old cart.
         * With save false, only this in-memory state changes.
         */
        fun resetCartId(cartId: ID?, save: Boolean) {
            this.cartId = cartId
            content = null
            if (save) {
                preferences.set(UserConfigPreferences.Key.SHOPIFY_CART_ID, cartId?.toString() ?: "")
            }
        }
    }

    /**
     * Reading either property before init throws UninitializedPropertyAccessException.
     */
    private lateinit var client: GraphClient
    private lateinit var cartState: CartState

    /**
     * This stays false until a listing finds content or an add succeeds.
     */
    private val mutableHasCartItem = MutableLiveData(false)
    val hasCartItem: LiveData<Boolean> = mutableHasCartItem

    /**
     * The cart to open again by itself once the user has signed up.
     */
    var idForAutomaticCartOpening: String? = null

    fun init(context: Context) {
        client = GraphClient.build(context, SHOP_DOMAIN, STOREFRONT_ACCESS_TOKEN)
        cartState = CartState(UserConfigPreferences(context))
    }

    /**
     * Returns null when there is no cart or it holds nothing.
     */
    suspend fun listCartItems(context: Context): CartContent? {
        // A cache hit returns without any request and doesn't post hasCartItem again.
        cartState.content?.let { return it }
        val storedId = cartState.cartId
        // Only a stored id is passed to migrateCheckoutToCart, and its result, not the stored id,
        // is what gets loaded.
        val cartId = storedId?.let {
            migrateCheckoutToCart(it, client, cartState, SHOP_DOMAIN, STOREFRONT_ACCESS_TOKEN)
        }
        val content = cartId?.let { CartContentLoader.load(client, it, context) }
        // A null result is stored as well, which leaves the cache empty, so each later listing
        // runs the check again.
        cartState.content = content
        mutableHasCartItem.postValue(content != null)
        return content
    }

    /**
     * The line always has quantity 1.
     */
    suspend fun addCartItem(variantId: ShopifyProductVariantId) {
        val line = Storefront.CartLineInput(ID(variantId.value)).setQuantity(1)
        val cartId = cartState.cartId
        // With no cart yet, cartCreate makes one that already holds the line. Its id is then
        // saved, so later runs find the same cart.
        if (cartId == null) {
            val query = Storefront.mutation { root ->
                root.cartCreate({ it.input(Storefront.CartInput().setLines(listOf(line))) }) { payload ->
                    payload.cart { }
                    // The user error messages are requested so checkMutationErrors can look at
                    // them.
                    payload.userErrors { it.message() }
                }
            }
            val payload = client.mutateGraph(query).await().cartCreate
            ArchivedItemIssueSupport.checkMutationErrors(payload.userErrors)
            // resetCartId also drops the cached content.
            cartState.resetCartId(payload.cart.id, true)
        } else {
            val query = Storefront.mutation { root ->
                root.cartLinesAdd(cartId, listOf(line)) { payload -> payload.userErrors { it.message() } }
            }
            ArchivedItemIssueSupport.checkMutationErrors(client.mutateGraph(query).await().cartLinesAdd.userErrors)
            // For an existing cart the cache is dropped, so the next listing includes the added
            // line.
            resetCartToNoCache()
        }
        // This is reached on both paths, but only when the calls above return normally.
        mutableHasCartItem.postValue(true)
    }

    suspend fun updateCartItem(lineId: String, variantId: String, quantity: Int) {
        // Without a cart, the method returns quietly and no request is sent.
        val cartId = cartState.cartId ?: return
        // lineId picks the cart line, and the merchandise is set to variantId in the same update
        // as the quantity.
        val line = Storefront.CartLineUpdateInput(ID(lineId)).setMerchandiseId(ID(variantId)).setQuantity(quantity)
        val query = Storefront.mutation { root ->
            root.cartLinesUpdate(cartId, listOf(line)) { payload -> payload.userErrors { it.message() } }
        }
        ArchivedItemIssueSupport.checkMutationErrors(client.mutateGraph(query).await().cartLinesUpdate.userErrors)
        resetCartToNoCache()
    }

    suspend fun removeCartItem(lineId: String?) {
        val cartId = cartState.cartId ?: return
        // A null line id also returns with no request.
        lineId ?: return
        val query = Storefront.mutation { root ->
            root.cartLinesRemove(cartId, listOf(ID(lineId))) { payload -> payload.userErrors { it.message() } }
        }
        ArchivedItemIssueSupport.checkMutationErrors(client.mutateGraph(query).await().cartLinesRemove.userErrors)
        resetCartToNoCache()
    }

    /**
     * The cart is read again on the next listing.
     */
    fun resetCartToNoCache() {
        // Unlike resetCartToUnknown, this leaves hasCartItem as it is.
        cartState.content = null
    }

    /**
     * Whether the cart still holds items is not known until the next listing.
     */
    fun resetCartToUnknown() {
        cartState.content = null
        mutableHasCartItem.postValue(false)
    }

    /**
     * Forgets the cart of this device, as on logout.
     */
    fun clearCart() {
        // The empty id is saved too, so a CartState built on a later start has no cart either.
        cartState.resetCartId(null, true)
        // Any automatic cart opening still pending is dropped along with the cart.
        idForAutomaticCartOpening = null
        mutableHasCartItem.postValue(false)
    }
}
