package com.calnelin.roomclip.app.item.internal.itemdetail

import com.calnelin.roomclip.generated.GetItem

/**
 * Maps GetItem response lists into ItemDetailImageInfo entries of an Int id and an image url. A
 * null input list yields an empty list.
 */
object ItemDetailImageInfoList {

    /**
     * Every photo is kept, using imgUrl3 as its url.
     */
    fun createFromPhotoList(list: List<GetItem.PhotoList>?): List<ItemDetailImageInfo> {
        return list?.let {
            it.map { photoList: GetItem.PhotoList ->
                ItemDetailImageInfo(
                        id = photoList.photoId.convertToIntegerValue(),
                        url = photoList.imgUrl3
                )
            }
        } ?: listOf()
    }

    fun createFromSimilarRoomItemList(list: List<GetItem.SimilarRoomItemList>?): List<ItemDetailImageInfo> {
        return list?.let {
            // slice keeps at most the first 8 entries. For example, size 12 keeps indexes 0 to 7,
            // and size 0 gives IntRange(0, -1), which is empty. A null assureImage leaves url
            // null.
            it.slice(IntRange(0, minOf(it.size, 8) - 1)).map { similarRoomItemList: GetItem.SimilarRoomItemList ->
                val imgUrl = similarRoomItemList.assureImage?.value
                ItemDetailImageInfo(
                        id = similarRoomItemList.itemId.convertToIntegerValue(),
                        url = imgUrl
                )
            }
        } ?: listOf()
    }

    fun createFromSameSellerItemList(list: List<GetItem.SameSellerItemList>?): List<ItemDetailImageInfo> {
        return list?.let {
            // Same first-8 limit and null-image handling as for similar room items.
            it.slice(IntRange(0, minOf(it.size, 8) - 1)).map { sameSellerItemList: GetItem.SameSellerItemList ->
                val imgUrl = sameSellerItemList.assureImage?.value
                ItemDetailImageInfo(
                        id = sameSellerItemList.itemId.convertToIntegerValue(),
                        url = imgUrl
                )
            }
        } ?: listOf()
    }

    fun createFromWantList(list: List<GetItem.WantItemList>?): List<ItemDetailImageInfo> {
        return list?.let {
            // Same first-8 limit and null-image handling, applied to the want list.
            it.slice(IntRange(0, minOf(it.size, 8) - 1)).map { wantList: GetItem.WantItemList ->
                val imgUrl = wantList.assureImage?.value
                ItemDetailImageInfo(
                        id = wantList.itemId.convertToIntegerValue(),
                        url = imgUrl
                )
            }
        } ?: listOf()
    }
}
