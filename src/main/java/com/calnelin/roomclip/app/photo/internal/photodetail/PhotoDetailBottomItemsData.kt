/*
 * Builds the items shown below a photo detail from the full API body. It prefers related items and
 * falls back to similar-room items only when there are none, recording which source was used.
 */
package com.calnelin.roomclip.app.photo.internal.photodetail

import com.calnelin.roomclip.generated.api.PhotoDetailFull.FullBody

data class PhotoDetailBottomItemsData(
    val itemsType: PhotoDetailBottomItemsType,
    val items: List<PhotoDetailBottomItem>
) {


    companion object {

        fun create(body: FullBody): PhotoDetailBottomItemsData {
            // Stays RELATED_ITEMS when both lists are null or empty, so the result is then
            // RELATED_ITEMS with an empty list.
            var itemsType = PhotoDetailBottomItemsType.RELATED_ITEMS
            val newItems = mutableListOf<PhotoDetailBottomItem>()
            val relatedItems = body.relatedItems.orEmpty()
            val similarRoomItems = body.similarRoomItems.orEmpty()
            // Related items win even if similar-room items exist; for example, 3 related and 5
            // similar give 3 RELATED_ITEMS entries.
            if (relatedItems.isNotEmpty()) {
                for (item in relatedItems) {
                    newItems.add(
                        PhotoDetailBottomItem(
                            item.itemId,
                            item.image.image640 ?: ""
                        )
                    )
                }
            } else if (similarRoomItems.isNotEmpty()) {
                itemsType = PhotoDetailBottomItemsType.SIMILAR_ROOM_ITEMS
                for (item in similarRoomItems) {
                    newItems.add(
                        PhotoDetailBottomItem(
                            item.itemId,
                            item.assureImage ?: ""
                        )
                    )
                }
            }

            return PhotoDetailBottomItemsData(
                itemsType = itemsType,
                items = newItems
            )
        }

    }

}
