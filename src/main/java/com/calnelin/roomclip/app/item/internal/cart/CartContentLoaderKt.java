/*
 * Returns a cart line's merchandise when it is a ProductVariant, and null for any other
 * merchandise type or for null merchandise.
 */
package com.calnelin.roomclip.app.item.internal.cart;

import com.shopify.buy3.Storefront;

public abstract class CartContentLoaderKt {
    static final Storefront.ProductVariant getVariant(Storefront.BaseCartLine cartItem) {
        Storefront.Merchandise content = cartItem.getMerchandise();
        if (content instanceof Storefront.ProductVariant) {
            return (Storefront.ProductVariant) content;
        }
        return null;
    }
}
