/*
 * Builds a BuyButton.UnAvailable from a single string; the object itself is the function value.
 */
package com.calnelin.roomclip.generated.api

internal object BuyButtonUnAvailableFactory : (String) -> GetItemDetailScreen.BuyButton.UnAvailable {
  public override fun invoke(p1: String): GetItemDetailScreen.BuyButton.UnAvailable = GetItemDetailScreen.BuyButton.UnAvailable(p1)
}
