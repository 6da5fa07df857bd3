/*
 * Builds a BuyButton.OutOfStock from a single string; the object itself is the function value.
 */
package com.calnelin.roomclip.generated.api

internal object BuyButtonOutOfStockFactory : (String) -> GetItemDetailScreen.BuyButton.OutOfStock {
  public override fun invoke(p1: String): GetItemDetailScreen.BuyButton.OutOfStock = GetItemDetailScreen.BuyButton.OutOfStock(p1)
}
