/*
 * Shows a titled horizontal row of large article cards as one RecyclerView row. ViewHolder.bind
 * turns the API articles into HorizontalArticleCardInfo and writes them, with the title and click
 * handler, into the Compose view's snapshot-state properties. Content reads those properties
 * inside RcTheme, so each write recomposes the list. Rebinding a recycled holder simply overwrites
 * all three properties.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.AbstractComposeView
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.app.item.external.HorizontalArticleCardInfo
import com.calnelin.roomclip.app.item.external.HorizontalArticlesList
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetHomeScreenV2

class HorizontalLargeArticlesCompose {

    class Compose(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        var title: String by mutableStateOf("")

        var articles: List<HorizontalArticleCardInfo> by mutableStateOf(
            emptyList(),
        )

        /**
         * Held as state like the others, so a rebind with a new handler recomposes; the empty
         * default lets Content run before the first bind with no click target.
         */
        var onClick: (HorizontalArticleCardInfo) -> Unit by mutableStateOf<(HorizontalArticleCardInfo) -> Unit>({})

        @Composable
        override fun Content() {
            RcTheme {
                HorizontalArticlesList(
                    title = title,
                    articles = articles,
                    onClick = onClick,
                )
            }
        }
    }

    class ViewHolder(private val compose: Compose) : RecyclerView.ViewHolder(compose) {
        fun bind(title: String, articles: List<GetHomeScreenV2.HorizontalLargeArticles.Article>, onClick: (HorizontalArticleCardInfo) -> Unit) {
            compose.title = title
            // position is the article's index within this list, so the third article gets 2;
            // eyecatch becomes the card image.
            compose.articles = articles.mapIndexed { index, article ->
                HorizontalArticleCardInfo(
                    position = index,
                    image = article.eyecatch,
                    title = article.title,
                    typeText = article.typeName,
                    url = article.url,
                    sectionName = article.sectionName,
                )
            }
            compose.onClick = onClick
        }
    }
}
