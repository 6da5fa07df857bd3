package com.calnelin.roomclip.app.item.internal.itemadd

import com.calnelin.roomclip.R
import com.calnelin.roomclip.app.item.external.ItemBadgeCoordinate
import com.calnelin.roomclip.common.apiref.Image
import com.calnelin.roomclip.common.image.ImageLoadInfo
import com.calnelin.roomclip.generated.api.AspItemId
import com.calnelin.roomclip.generated.api.ItemId

import java.io.Serializable

object ItemAddLocation {
    /**
     * ボトムシートの種類
     *
     * @property titleRes ボトムシートのタイトルリソース
     */
    enum class BottomSheetType(val titleRes: Int) {
        HOW_TO_USE(R.string.ITEM_ADD_LOCATION_HOW_TO_USE_SHEET_TITLE),
        ITEMS(R.string.ITEM_ADD_LOCATION_ITEMS_SHEET_TITLE),
        ITEM_INFO(R.string.ITEM_ADD_LOCATION_ITEM_INFO_SHEET_TITLE)
    }

    /**
     * A badge pairs item info with where it is placed on the photo.
     */
    data class ItemBadge(
        val info: ItemInfo,
        val coordinate: ItemBadgeCoordinate
    ) : Serializable

    /**
     * itemId and the shop, price and image fields may be null; only aspItemId and title are always
     * present.
     */
    data class ItemInfo(
        val aspItemId: AspItemId,
        val itemId: ItemId?,
        val title: String,
        val itemImage: ImageLoadInfo?,
        val apiCodeShopName: String?,
        val price: String?,
    ) : Serializable

    /**
     * Every type in the result is Serializable, so instances can be put in a Bundle.
     */
    data class PhotoImage(
        val image: Image,
        val items: List<ItemBadge>,
        val isSelected: Boolean,
    ) : Serializable

    /**
     * The guidance bubbles shown in turn: first how to place an item (tap), then how to move its
     * badge (drag), then none. The bubble points at the middle of the square main photo.
     */
    enum class GuidanceState(val textRes: Int) {
        SHOW_TAP_GUIDANCE(R.string.ITEM_ADD_LOCATION_TAP_GUIDANCE),
        SHOW_DRAG_GUIDANCE(R.string.ITEM_ADD_LOCATION_DRAG_GUIDANCE),
        NO_GUIDANCE(0);

        val tail: Tail get() = Tail.bottom()

        val nextState: GuidanceState get() = entries.getOrElse(ordinal + 1) { NO_GUIDANCE }

        fun yOffset(maxWidth: Int): Int = maxWidth / 2
    }
}
