package com.calnelin.roomclip.generated.api

/**
 * Wraps a GetItemDetailScreen.RelatedArticles in RelatedContents.Articles; the object itself is
 * the conversion function.
 */
internal object RelatedContentsArticlesFactory : (GetItemDetailScreen.RelatedArticles) -> GetItemDetailScreen.RelatedContents.Articles
    {
  public override fun invoke(p1: GetItemDetailScreen.RelatedArticles): GetItemDetailScreen.RelatedContents.Articles =
      GetItemDetailScreen.RelatedContents.Articles(p1)
}
