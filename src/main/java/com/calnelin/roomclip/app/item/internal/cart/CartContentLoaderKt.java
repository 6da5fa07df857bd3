package com.calnelin.roomclip.app.item.internal.cart;

import D9.j_2;

public abstract class CartContentLoaderKt {
    /**
     * Returns the cart item's content only when it is a variant; any other kind gives null.
     */
    static final j_2.b4_2 getVariant(j_2.k_2 cartItem) {
        j_2.S2_2 content = cartItem.b();
        if (content instanceof j_2.b4_2) {
            return (j_2.b4_2) content;
        }
        return null;
    }
}
