/*
 * Shows one in-feed product as a small photo-grid cell with a label, hosted in a RecyclerView row.
 * ViewHolder.bind writes the image, label and click handler into snapshot-state properties that
 * Content reads inside RcTheme, so each rebind recomposes the cell.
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
import com.calnelin.roomclip.app.item.external.ItemPhotoGridSmall
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcTheme

class InFeedProductCompose {

    class Compose(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        /**
         * Starts from RcAsyncImage.dummyImage so Content has an image to show before the first
         * bind.
         */
        var image: ImageLoadInfo by mutableStateOf(RcAsyncImage.dummyImage)

        var label: String by mutableStateOf("")

        var onClick: () -> Unit by mutableStateOf({})

        @Composable
        override fun Content() {
            RcTheme {
                ItemPhotoGridSmall(image, label, onClick)
            }
        }
    }

    class ViewHolder(private val compose: Compose) : RecyclerView.ViewHolder(compose) {
        /**
         * The Image is assigned straight to the ImageLoadInfo property, so it must be one; a null
         * label becomes an empty string.
         */
        fun bind(image: Image, label: String?, onClick: () -> Unit) {
            this.compose.image = image
            this.compose.label = label ?: ""
            this.compose.onClick = onClick
        }
    }
}
