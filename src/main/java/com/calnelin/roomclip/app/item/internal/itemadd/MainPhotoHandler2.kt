/*
 * Lets the user drag an item badge over the main photo. Drag deltas build up in the shared offset
 * state. On release, the badge's stored coordinate, the built-up offset, the badge size in pixels
 * and the parent size go to calculateItemBadgeOffset. The result, paired with parentSize, is
 * reported through onUpdateItemCoordinate.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.app.item.external.ItemBadgeSize

// Pointer input handler of an item badge: dragging moves the badge, and when the drag ends its new coordinate is reported.
internal class MainPhotoHandler2(private val onUpdateGuidanceState: () -> Unit, private val badge: ItemAddLocation.ItemBadge, private val parentSize: IntSize, private val onUpdateItemCoordinate: (ItemAddLocation.ItemBadge, ItemBadgeCoordinate) -> Unit, private val offset: MutableState<Offset>) : PointerInputEventHandler {
    /**
     * This runs in the pointer input coroutine, and roundToPx converts ItemBadgeSize with this
     * scope's density.
     */
    override suspend fun PointerInputScope.invoke() {
        // onDragStart updates the guidance before any movement. Each onDrag consumes the change so
        // that other handlers skip it, then adds the delta: an offset of (10, 5) plus a drag of
        // (3, -2) becomes (13, 3). A cancelled drag reports no coordinate.
        detectDragGestures(
                        onDragStart = {
                            onUpdateGuidanceState.invoke()
                        },
                        onDragEnd = {
                            val itemBadgeSize = IntSize(
                                width = ItemBadgeSize.roundToPx(),
                                height = ItemBadgeSize.roundToPx()
                            )
                            val itemBadgeOffset = calculateItemBadgeOffset(
                                badge.coordinate,
                                offset.value,
                                itemBadgeSize,
                                parentSize
                            )
                            onUpdateItemCoordinate.invoke(
                                badge,
                                ItemBadgeCoordinate(itemBadgeOffset, parentSize)
                            )
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            val sumWidth = offset.value.x + dragAmount.x
                            val sumHeight = offset.value.y + dragAmount.y
                            offset.value = Offset(sumWidth, sumHeight)
                        }
                    )
    }
}
