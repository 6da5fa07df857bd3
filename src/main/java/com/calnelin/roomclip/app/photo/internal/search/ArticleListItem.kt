/*
 * Shows one article search result by inflating a data-binding layout, setting its title, loading
 * its image into eyeCatch and forwarding clicks to onClick.
 */
package com.calnelin.roomclip.app.photo.internal.search

import androidx.compose.runtime.Composable
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.ui.DataBindingView
import com.calnelin.roomclip.databinding.SearchResultArticleItemBinding

@Composable
internal fun ArticleListItem(article: SearchResultData.Article, onClick: () -> Unit) {
    DataBindingView(inflate = SearchResultArticleItemBinding::inflate) {
        setTitle(article.title)
        eyeCatch.let {
            root.context.imageLoader.fromUrl(article.image).into(it)
        }
        setOnClick { onClick() }
    }
}
