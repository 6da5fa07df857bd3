/*
 * Renders one cell of a lazy grid from a list of photo-detail elements: the grid calls invoke with
 * a position, and the element's type decides whether a sub-header or a square, cropped, clickable
 * photo is drawn. Clicking a photo hands that photo and its position to the callback given at
 * construction.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.generated.api.GetPhotoDetailScreenNext
import androidx.compose.ui.layout.ContentScale

class PhotoDetailItemContent(
    private val items: List<GetPhotoDetailScreenNext.Element>,
    private val onClickRelatedPhoto: (GetPhotoDetailScreenNext.Photo, Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        when (val item = items[index]) {
            is GetPhotoDetailScreenNext.Element.SubHeader -> {
                RcSubHeader(item.value.title)
            }
            is GetPhotoDetailScreenNext.Element.Photo -> {
                with(item.value) {
                    // Keyed on the callback, the photo and the index, so the click lambda is
                    // rebuilt only when one of them changes and clickable sees the same instance
                    // across recompositions.
                    val onClick = remember(onClickRelatedPhoto, this, index) {
                        { onClickRelatedPhoto(this, index) }
                    }
                    RcAsyncImage(
                        photoImage,
                        null,
                        Modifier
                            .padding(top = 1.dp)
                            .clickable(onClick = onClick)
                            .aspectRatio(1f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            is GetPhotoDetailScreenNext.Element.PhotoWithTakerInfo -> {
                // This element type is not drawn in this grid and throws IllegalStateException, so
                // callers must keep it out of items.
                error("想定外のElement")
            }
        }
    }
}
