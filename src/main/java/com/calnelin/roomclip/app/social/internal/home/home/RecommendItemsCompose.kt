/*
 * Shows a home-screen horizontal items element as a Compose-rendered RecyclerView row. The
 * ViewHolder's bind maps the API element's header and items into RecommendItem values and writes
 * them into the Compose view's properties. Each property is backed by mutableStateOf, so Content
 * reads them and recomposes whenever bind assigns new values. A recycled holder therefore updates
 * in place without rebuilding the view.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.ui.RcTheme
import com.calnelin.roomclip.generated.api.GetHomeScreenV2

internal object RecommendItemsCompose {

    class Compose(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : AbstractComposeView(context, attrs, defStyle) {

        /**
         * Each property is snapshot state and stays null until the first bind, so Content must
         * cope with missing title, subtitle and items.
         */
        var title: String? by mutableStateOf(null)
        var subTitle: String? by mutableStateOf(null)
        var items: List<RecommendItem>? by mutableStateOf(null)
        /**
         * Defaults to a no-op so a click that arrives before the first bind does nothing.
         */
        var onClick: (item: RecommendItem) -> Unit by mutableStateOf({})

        @Composable
        override fun Content() {
            RcTheme {
                // The click lambda reads the onClick property only when it is invoked, so it uses
                // whichever handler the latest bind stored.
                RecommendItems(
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    title = title,
                    subtitle = subTitle,
                    items = items,
                    onClick = { item -> onClick(item) }
                )
            }
        }
    }

    class ViewHolder(
        private val compose: Compose
    ) : RecyclerView.ViewHolder(compose) {
        fun bind(
            recommendItemInfo: GetHomeScreenV2.Element.HorizontalItemsLarge,
            onClick: (RecommendItem) -> Unit
        ) {
            compose.onClick = { item -> onClick(item) }
            compose.title = recommendItemInfo.value.header.title
            compose.subTitle = recommendItemInfo.value.header.subtitle
            // The mapping renames pointBack to point and supplementaryImages to images. An empty
            // items list becomes an empty list, not null.
            compose.items = recommendItemInfo.value.items.map { item ->
                RecommendItem(
                    itemId = item.itemId,
                    name = item.name,
                    price = item.price,
                    point = item.pointBack,
                    image = item.image,
                    url = item.url,
                    images = item.supplementaryImages.map {
                        RecommendItem.SupplementaryImage(
                            image = it.image,
                            url = it.url
                        )
                    }
                )
            }
        }
    }
}
