package com.calnelin.roomclip.app.item.internal.itemadd

// Content type of itemsIndexed over the photo images: reads the item and gives no content type.
class ItemAddLocationScreenItemsIndexed2(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list, though the result is null for every
        // item.
        items[index]
        return null
    }
}
