/*
 * Wraps a GetItemDetailScreen.AddToCart in BuyButton.AddToCart; the object itself serves as the
 * conversion function.
 */
package com.calnelin.roomclip.generated.api

internal object BuyButtonAddToCartFactory : (GetItemDetailScreen.AddToCart) -> GetItemDetailScreen.BuyButton.AddToCart {
  public override fun invoke(p1: GetItemDetailScreen.AddToCart): GetItemDetailScreen.BuyButton.AddToCart =
      GetItemDetailScreen.BuyButton.AddToCart(p1)
}
