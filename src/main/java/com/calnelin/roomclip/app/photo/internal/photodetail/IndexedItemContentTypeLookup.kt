package com.calnelin.roomclip.app.photo.internal.photodetail

internal class IndexedItemContentTypeLookup(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read only for its index check; every item has a null content type.
        items[index]
        return null
    }
}
