/*
 * Holds the article fields the home magazine list shows, built only from a
 * GetHomeArticlesScreen.Article. A missing eyecatch becomes an empty string, which the top card
 * shows as a placeholder image.
 */
package com.calnelin.roomclip.app.social.internal.home.mag

import com.calnelin.roomclip.generated.api.ArticleType
import com.calnelin.roomclip.generated.api.GetHomeArticlesScreen

class PickUpArticlesViewModel private constructor(
    val eyecatch: String,
    val title: String,
    val url: String,
    val articleType: ArticleType,
    val subTitle: String?
) {
    constructor(article: GetHomeArticlesScreen.Article) : this(
        article.eyecatch ?: "",
        article.title,
        article.url,
        article.articleType,
        article.subTitle
    )
}
