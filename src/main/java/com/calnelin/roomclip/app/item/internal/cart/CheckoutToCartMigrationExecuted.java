/*
 * Declares a Throwable subtype with no fields, message or added behavior.
 */
package com.calnelin.roomclip.app.item.internal.cart;

public final class CheckoutToCartMigrationExecuted extends Throwable {}
