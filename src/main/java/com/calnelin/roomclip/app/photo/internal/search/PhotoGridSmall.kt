/*
 * Shows one small search photo cell in Compose by hosting a SearchPhotoViewHolder view, which
 * update binds to the given image and click handler.
 */
package com.calnelin.roomclip.app.photo.internal.search

import androidx.compose.runtime.Composable
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.imageLoader
import com.calnelin.roomclip.common.ui.ViewHolderView

@Composable
fun PhotoGridSmall(image: Image?, onClick: () -> Unit) {
    ViewHolderView(
        factory = { parent ->
            SearchPhotoViewHolder.create(parent.context, parent)
        },
        update = {
            bind(image, photoView.context.imageLoader, onClick)
        }
    )
}
