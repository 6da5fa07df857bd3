/*
 * Holds the Compose-observable state of the item placement screen: the selected photo, where each
 * item's badge sits on each photo, the open bottom sheet, the tapped badge, the tap position and
 * the guidance step. Each mutator builds a new photoImages list with copied entries instead of
 * editing entries in place, and assigns it back, so observers see every change. Guidance moves
 * forward only through updateGuidanceState, which reports the next step to the owner before
 * updating its own value.
 */
package com.calnelin.roomclip.app.item.internal.itemadd

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.generated.tracking.ItemAddLocationPageTracker

class ItemAddLocationState(
    images: List<ItemAddLocation.PhotoImage>,
    val items: List<ItemAddLocation.ItemInfo>,
    guidanceState: ItemAddLocation.GuidanceState,
    private val onUpdateGuidanceState: (ItemAddLocation.GuidanceState) -> Unit,
    private val getPageTracker: () -> ItemAddLocationPageTracker?,
) {
    var guidanceState: ItemAddLocation.GuidanceState by mutableStateOf(guidanceState)

    // The first image starts out selected.
    var photoImages: List<ItemAddLocation.PhotoImage> by mutableStateOf(
        value = images.mapIndexed { index, image ->
            if (index == 0) image.copy(isSelected = true) else image
        }
    )
        private set
    fun changeSelectedImage(newImage: ItemAddLocation.PhotoImage) {
        // Matching uses whole-value equality on PhotoImage, so newImage must equal a current entry
        // including its badges and selection flag; if nothing matches, every photo is deselected
        // and selectedImage falls back to the first photo.
        photoImages = photoImages.map { if (it == newImage) it.copy(isSelected = true) else it.copy(isSelected = false) }
    }
    val tracker: ItemAddLocationPageTracker? get() = getPageTracker()

    val hasItemBadges: Boolean get() = photoImages.any { it.items.isNotEmpty() }

    /**
     * Throws when photoImages is empty, since first() has nothing to return.
     */
    val selectedImage: ItemAddLocation.PhotoImage get() = photoImages.find { it.isSelected } ?: photoImages.first()

    var bottomSheetType: ItemAddLocation.BottomSheetType by mutableStateOf(ItemAddLocation.BottomSheetType.ITEMS)
    var clickedItemBadge: ItemAddLocation.ItemInfo? by mutableStateOf(null)
    var tapPosition: ItemBadgeCoordinate? by mutableStateOf(null)

    fun removeItemArea(image: Image, itemInfo: ItemAddLocation.ItemInfo) {
        // Only photos whose image equals the given one are changed; all the others are returned
        // unchanged.
        photoImages = photoImages.map { photoImage ->
            if (photoImage.image != image) return@map photoImage
            photoImage.copy(
                items = photoImage.items.filterNot { it.info == itemInfo },
            )
        }
    }

    fun setItemArea(image: Image, itemInfo: ItemAddLocation.ItemInfo, coordinate: ItemBadgeCoordinate) {
        photoImages = photoImages.map { photoImage ->
            if (photoImage.image != image) return@map photoImage
            photoImage.copy(
                items = photoImage.items.filterNot { it.info == itemInfo } + ItemAddLocation.ItemBadge(
                    info = itemInfo,
                    coordinate = coordinate
                ),
            )
        }
    }

    fun updateGuidanceState() {
        // NO_GUIDANCE is final, and the drag step is held until at least one badge exists on some
        // photo.
        if (guidanceState == ItemAddLocation.GuidanceState.NO_GUIDANCE) return
        if (guidanceState == ItemAddLocation.GuidanceState.SHOW_DRAG_GUIDANCE
            && !hasItemBadges
        ) return
        val nextState = guidanceState.nextState
        // The callback runs before the local assignment, so the stored step is written before
        // observers of guidanceState see the new value.
        onUpdateGuidanceState(nextState)
        guidanceState = nextState
    }

    fun updateItemCoordinate(image: Image, itemBadge: ItemAddLocation.ItemBadge, offset: ItemBadgeCoordinate) {
        // The offset is added to the badge's current centre with no clamping, e.g. centre (0.3,
        // 0.4) plus offset (0.1, -0.05) gives (0.4, 0.35).
        val coordinate = ItemBadgeCoordinate(
            centerX = itemBadge.coordinate.centerX + offset.centerX,
            centerY = itemBadge.coordinate.centerY + offset.centerY,
        )
        setItemArea(image, itemBadge.info, coordinate)
    }
}
