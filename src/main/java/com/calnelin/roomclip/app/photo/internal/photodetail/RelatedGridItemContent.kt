/*
 * Draws the related-grid cell at an index, either a sub-header or a two-column photo row. A
 * mutable counter shared across calls supplies each row's starting position and is advanced after
 * every cell, so the value a row gets depends on how many cells were drawn before it.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnelin.roomclip.common.ui.RcSubHeader
import com.calnelin.roomclip.generated.api.PhotoId
import com.calnelin.roomclip.generated.api.UserId
import kotlin.jvm.internal.Ref

internal class RelatedGridItemContent(
    private val items: List<GridItem>,
    private val position: Ref.IntRef,
    private val onClickRelatedPhoto: (PhotoId, Int) -> Unit,
    private val onClickRelatedPhotoTaker: (UserId, Int, RelatedUserClickFrom) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        when (val item = items[index]) {
            is GridItem.Header -> {
                RcSubHeader(item.value.value.title)
                // A header takes up one position but does not read the counter.
                position.element++
            }

            is GridItem.PhotoWithTakerInfo -> {
                RelatedPhoto2Column(
                    Modifier.fillMaxWidth(),
                    item,
                    position.element,
                    onClickRelatedPhoto,
                    onClickRelatedPhotoTaker,
                )
                // A row takes up two positions: if the counter starts at 0, a header moves it to
                // 1, the next row gets 1, and the row after that gets 3.
                position.element += 2
            }
        }
    }
}
