/*
 * Shows a titled horizontal row of medium product cards as one RecyclerView row. ViewHolder.bind
 * writes the title, items and click handler onto the Compose view, and Content passes them to
 * HorizontalMediumItems inside RcTheme. Title and items are snapshot state, so assigning them
 * recomposes the row.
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
import com.calnelin.roomclip.app.item.external.HorizontalProductCard
import com.calnelin.roomclip.common.ui.RcTheme

class HorizontalMediumItemsCompose {

    class Compose(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        var title: String by mutableStateOf("")
        var items: List<HorizontalProductCard.MediumCardInfo> by mutableStateOf(mutableListOf())
        /**
         * Not state and has no default: bind must set it before the view composes, since reading
         * an unset lateinit property throws.
         */
        lateinit var onClick: (HorizontalProductCard.MediumCardInfo) -> Unit

        @Composable
        override fun Content() {
            RcTheme {
                HorizontalMediumItems(title, items, onClick)
            }
        }
    }

    class ViewHolder(private val compose: Compose) : RecyclerView.ViewHolder(compose) {
        fun bind(title: String, items: List<HorizontalProductCard.MediumCardInfo>, onClick: (HorizontalProductCard.MediumCardInfo) -> Unit) {
            this.compose.title = title
            this.compose.items = items
            this.compose.onClick = onClick
        }
    }
}
