package com.calnelin.roomclip.generated.api

/**
 * Wraps a GetItemDetailScreen.RelatedItems in RelatedContents.Items; the object itself serves as
 * the conversion function.
 */
internal object RelatedContentsItemsFactory : (GetItemDetailScreen.RelatedItems) -> GetItemDetailScreen.RelatedContents.Items {
  public override fun invoke(p1: GetItemDetailScreen.RelatedItems): GetItemDetailScreen.RelatedContents.Items =
      GetItemDetailScreen.RelatedContents.Items(p1)
}
