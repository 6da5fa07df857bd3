package com.calnelin.roomclip.app.item.internal.itemadd

// Content type of itemsIndexed over the bottom sheet items: reads the item and gives no content type.
class ItemsSheetItemsIndexed3(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index; every item gets the same null content
        // type.
        items[index]
        return null
    }
}
