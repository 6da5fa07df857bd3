/*
 * Wraps a GetItemDetailScreen.AffiliateLink in BuyButton.AffiliateLink; the object itself serves
 * as the one-argument conversion function.
 */
package com.calnelin.roomclip.generated.api

internal object BuyButtonAffiliateLinkFactory : (GetItemDetailScreen.AffiliateLink) -> GetItemDetailScreen.BuyButton.AffiliateLink {
  public override fun invoke(p1: GetItemDetailScreen.AffiliateLink): GetItemDetailScreen.BuyButton.AffiliateLink =
      GetItemDetailScreen.BuyButton.AffiliateLink(p1)
}
