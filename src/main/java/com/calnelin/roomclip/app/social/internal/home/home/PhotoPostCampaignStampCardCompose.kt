/*
 * Hosts the Compose stamp card inside a classic View so that a RecyclerView can show it. The view
 * keeps the image and the click handler as Compose state. The view holder's bind writes both
 * values, and Content then recomposes the card with them.
 */
package com.calnelin.roomclip.app.social.internal.home.home

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.ui.RcTheme

internal object PhotoPostCampaignStampCardCompose {
    class Compose(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {
        /**
         * Backed by mutableStateOf, so assignments from bind trigger recomposition; null until
         * first bound, and the default click does nothing.
         */
        var image: Image? by mutableStateOf(null)
        var onClick: () -> Unit by mutableStateOf({})

        @Composable
        override fun Content() {
            RcTheme {
                PhotoPostCampaignStampCard(
                    info = image,
                    onClick = onClick,
                )
            }
        }
    }

    class ViewHolder(
        private val compose: Compose,
    ) : RecyclerView.ViewHolder(compose) {
        fun bind(
            image: Image,
            onClick: () -> Unit,
        ) {
            compose.image = image
            compose.onClick = onClick
        }
    }
}
