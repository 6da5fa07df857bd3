package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate

// Pointer input handler of the main photo: a tap reports its position together with the photo size.
internal class MainPhotoHandler1(private val onUpdateGuidanceState: () -> Unit, private val onTapPhoto: (ItemBadgeCoordinate) -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The size read inside the callback is the pointer input area's size at tap time, so the
        // coordinate stays relative to the photo.
        detectTapGestures(onTap = { pointOnPressed ->
                        onUpdateGuidanceState.invoke()
                        onTapPhoto.invoke(
                            ItemBadgeCoordinate(pointOnPressed, size)
                        )
                    })
    }
}
