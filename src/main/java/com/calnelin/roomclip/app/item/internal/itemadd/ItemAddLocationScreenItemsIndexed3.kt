/*
 * Builds one cell of the photo row: the entry is cast to a PhotoImage and given a description, and
 * on click it is logged through the state's tracker before the state changes the selection.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnelin.roomclip.R

// Item content of itemsIndexed over the photo images: a thumbnail that selects its image when clicked.
class ItemAddLocationScreenItemsIndexed3(private val items: List<Any?>, private val state: ItemAddLocationState) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val image = items[index] as ItemAddLocation.PhotoImage
                val isSelected = image.isSelected
                // The index is zero-based, so the third image is described with the number 3.
                val thumbnailDescription = stringResource(
                    if (isSelected) R.string.CD_ITEM_ADD_LOCATION_IMAGE_THUMBNAIL_SELECTED else R.string.CD_ITEM_ADD_LOCATION_IMAGE_THUMBNAIL,
                    index + 1
                )
                ImageThumbnail(image = image, contentDescription = thumbnailDescription) {
                    // With no tracker or no entry at this index, logging is skipped but the
                    // selection still changes.
                    state.tracker?.photoImages?.at(index)?.sectionItem?.sendLog(null)
                    state.changeSelectedImage(it)
                }
    }
}
