/*
 * Draws one cell of the item grid in the bottom sheet. Each entry is cast to ItemInfo, its
 * tracking block is looked up by position and item id, and the image is shown as a bordered,
 * rounded square. A click sends the block's log and then passes the ItemInfo to onSelectItem.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calnelin.roomclip.common.ui.RcAsyncImage
import com.calnelin.roomclip.common.ui.RcColor
import com.calnelin.roomclip.generated.tracking.ItemAddLocationPageTracker
import t1.f_2

// Item content of the bottom sheet grid: shows the item image and selects the item when clicked.
class ItemsSheetItemsIndexed4(
    private val items: List<Any?>,
    private val section: ItemAddLocationPageTracker.BottomSheetItems?,
    private val onSelectItem: (ItemAddLocation.ItemInfo) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws ClassCastException if the list holds anything other than ItemInfo.
        val itemInfo = items[index] as ItemAddLocation.ItemInfo
        // This is null when no section is given, and the click then skips logging.
        val block = section?.at(index, itemInfo.aspItemId)

                    // The border and the clip use the same 8.dp rounding. The clip comes before
                    // clickable, so the click feedback stays inside the rounded shape.
                    RcAsyncImage(
                        loadInfo = itemInfo.itemImage,
                        description = itemInfo.title,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .border(1.dp, RcColor.base03, RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                block?.sectionItem?.sendLog(null)
                                onSelectItem(itemInfo)
                            },
                        size = 80.dp,
                        contentScale = f_2.a.a()
                    )
    }
}
