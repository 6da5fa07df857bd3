/*
 * Models the rows of the cart list: a single empty-cart placeholder, one row per cart line and a
 * totals row. Each row gives the list an identity key and a state value, so rows can be matched
 * and compared between updates.
 */
package com.calnelin.roomclip.app.item.internal.cart

import com.calnelin.roomclip.generated.api.ItemId
import com.calnelin.roomclip.generated.api.PostCartDetailScreen
import com.calnelin.roomclip.infrastructure.android.RecyclerViewItem
import java.io.Serializable

sealed class Entry : RecyclerViewItem, Serializable {
    object CartEmpty : Entry(), RecyclerViewItem.Unique

    data class CartItem(
        val itemId: ItemId?,
        val title: String,
        val shopName: String,
        val variation: String,
        val price: String,
        val stock: Int,
        val quantity: String,
        val imageUrl: String?,
        val lineId: String,
        val valiantId: String,
    ) : Entry() {
        /**
         * Row identity follows valiantId, not itemId, which may be null and so could not serve as
         * the non-null key.
         */
        override val itemIdentifier: Any
            get() = valiantId

        /**
         * The whole data class is the state, so changing any field (e.g. quantity "1" to "2")
         * marks the row as changed while its identity stays the same.
         */
        override val itemState: Any
            get() = this
    }

    data class CartTotal(
        val subTotal: String,
        val total: String,
        val ssoUrl: String?,
        val cartId: String,
        val salesInfo: PostCartDetailScreen.GaSalesInfo?
    ) : Entry() {
        /**
         * A totals row is matched by cartId, so it keeps its identity while its totals change.
         */
        override val itemIdentifier: Any
            get() = cartId

        override val itemState: Any
            get() = this
    }
}
